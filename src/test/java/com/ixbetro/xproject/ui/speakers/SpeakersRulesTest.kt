/*
 * Checks the speaker side of the repository: paging the speakers list through
 * SpeakersBoundaryCallback, building the contact list from a company and links, and loading a
 * speaker's events from the server when storage has none. The tests take the repository from the
 * global Koin context, and the paging and events tests read the test server's request log.
 */
package com.ixbetro.xproject.ui.speakers

import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.failsWithoutCrash
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.network.request.SpeakersBoundaryCallback
import com.ixbetro.xproject.repository.datasource.storage.db.CompanyTable
import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.uimodel.ContactItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.repository.datasource.uimodel.mapContactItems
import com.ixbetro.xproject.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeakersRulesTest {

    @Before
    fun setUp() = TestConference.start()

    /**
     * Builds a list item that has only a uuid; the other fields are null or 0.
     */
    private fun item(uuid: String) = SpeakerListItem(uuid, null, null, null, 0, 0)

    @Test
    fun boundaryCallbackFollowsMetaNextAndStopsAtTheLastPage() {
        val repository = KoinContext.global.get<Repository>()
        val callback = SpeakersBoundaryCallback(repository.network, repository.storage)
        val before = TestConference.server.requests().size
        // Only page requests count: "/speakers" with an optional query, and not paths such as
        // "/speakers/speaker-09/events".
        fun pages() = TestConference.server.requests().drop(before).filter { it.matches(Regex("/speakers(\\?.*)?")) }

        // The first page is requested when nothing is loaded. Reaching the end at speaker-03 is
        // repeated until a second page has been requested, and that page starts from speaker-08
        // although the item given was speaker-03. Then, for a full second, speaker-10 at the end
        // must cause no third request, and the repeated calls must cause no duplicates.
        callback.onZeroItemsLoaded()
        waitUntil { callback.onItemAtEndLoaded(item("speaker-03")); pages().size == 2 }
        val later = System.currentTimeMillis() + 1000
        waitUntil { callback.onItemAtEndLoaded(item("speaker-10")); System.currentTimeMillis() > later }
        assertEquals(listOf("/speakers", "/speakers?from=speaker-08"), pages())
    }

    @Test
    fun contactsAreTheCompanyLogoAndSiteThenTheSpeakerLinks() {
        val company = CompanyTable("company-01", "Northwind Labs", "https://northwind.example.com", "https://logo.png", 120, 300)
        val links = listOf(ContactTable(1, "speaker-01", "github", "https://github.com/a"))

        // With a company, its logo comes first, paired with its site, and then each link as type
        // and url. Without a company the list is just the links, with both numbers 0.
        assertEquals(listOf("https://logo.png" to "https://northwind.example.com", "github" to "https://github.com/a"),
            mapContactItems(company, links).map { it.image to it.url })
        assertEquals(listOf(ContactItem("github", 0, 0, "https://github.com/a")), mapContactItems(null as CompanyTable?, links))
    }

    @Test
    fun eventsOfASpeakerComeFromTheServerWhenNoneAreCached() {
        val repository = KoinContext.global.get<Repository>()
        // Only rooms are stored, so the speaker's events are not cached. With the server stopped,
        // the first load fails and runs inside failsWithoutCrash under Repository.TAG. After the
        // restart, a new LiveData fetches them from "/speakers/speaker-09/events".
        repository.network.requestRooms().doOnNext { repository.storage.saveRooms(it) }.blockingLast()
        TestConference.stop()
        failsWithoutCrash(Repository.TAG) { repository.getEventsOfSpeaker("speaker-09").observeForever { } }
        TestConference.start()
        val events = repository.getEventsOfSpeaker("speaker-09")
        events.observeForever { }
        waitUntil { events.value?.map { it.event_name } == listOf("Panel: The Future of Mobile") }
        assertEquals("/speakers/speaker-09/events", TestConference.server.requests().last { it.contains("/events") })
    }
}
