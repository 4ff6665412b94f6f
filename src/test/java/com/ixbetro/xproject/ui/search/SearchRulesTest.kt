/*
 * Checks when a search request counts as empty, and how the test server answers event and speaker
 * searches.
 */
package com.ixbetro.xproject.ui.search

import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    @Before
    fun setUp() = TestConference.start()

    @Test
    fun requestIsEmptyBelowThreeCharactersWithoutTags() {
        // A query under three characters with no tags is empty; three characters or a single tag
        // are enough.
        assertTrue(SearchRequest("", emptySet()).isEmpty())
        assertTrue(SearchRequest("ab", emptySet()).isEmpty())
        assertFalse(SearchRequest("abc", emptySet()).isEmpty())
        assertFalse(SearchRequest("", setOf("tag-01")).isEmpty())
    }

    @Test
    fun serverAppliesEveryTagQueryAndGetAll() {
        fun events(tags: Set<String>, query: String?) =
            NetworkDataSource.searchForEvents(tags, query).blockingFirst().map { it.uuid }

        // tag-01 with tag-04 yields only event-06, so an event must match every given tag; tag-02
        // with "coroutines" narrows to event-02.
        assertEquals(listOf("event-06"), events(setOf("tag-01", "tag-04"), null))
        assertEquals(listOf("event-02"), events(setOf("tag-02"), "coroutines"))
        assertEquals(10, NetworkDataSource.searchForSpeakers("e").blockingFirst().size)
    }
}
