/*
 * Walks the search screen, opened from MainActivity, through typed queries, tag picks, a query
 * that is too short and a failed request, checking the results list text by text. Each step sets
 * the input or clicks a tag and then waits for the list to settle. The server's request log shows
 * which searches were sent.
 */
package com.ixbetro.xproject.ui.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.ui.main.MainActivity
import com.ixbetro.xproject.ui.speakers.detail.SpeakerDetailsActivity
import com.ixbetro.xproject.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixbetro.xproject.ui.shownTexts
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    @Before
    fun setUp() = TestConference.start()

    @Test
    fun queriesAndTagsShowTheirOwnResultsAndStates() {
        TestConference.loadConference()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)
        val tags = search.findViewById<RecyclerView>(R.id.tags_recycler)
        val results = search.findViewById<RecyclerView>(R.id.results_recycler)
        // The conference's four tags are listed before any search.
        waitUntil { shownTexts(tags) == listOf("Android", "Kotlin", "Backend", "Design") }

        input.setText("coroutines")
        waitUntil { "Coroutines in Practice" in shownTexts(results) }
        // An event match appears under an Events header, and no Speakers header appears without a
        // speaker match.
        assertEquals("Events", shownTexts(results)[0])
        assertFalse("Speakers" in shownTexts(results))

        input.setText("designer")
        waitUntil { "Priya Raman" in shownTexts(results) }
        assertEquals(listOf("Speakers", "Priya Raman", "Product Designer"), shownTexts(results))
        // Child 1 is the speaker row below the header, and clicking it starts
        // SpeakerDetailsActivity.
        results.getChildAt(1).performClick()
        assertEquals(SpeakerDetailsActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        // Only requests after this point are checked. The two-letter query is waited on for a full
        // second, so a delayed request would have had time to go out. The hint must show, and no
        // request may carry query=de followed by & or the end, which keeps the earlier
        // query=designer out of the match.
        val searchesBefore = TestConference.server.requests().size
        input.setText("de")
        val later = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > later }
        assertEquals(listOf("Type a query or pick a tag"), shownTexts(results))
        assertTrue(TestConference.server.requests().drop(searchesBefore).none { it.contains(Regex("query=de(&|$)")) })

        // After the query is cleared, the fourth tag alone lists both its events, with no speakers
        // section.
        search.findViewById<View>(R.id.ic_clear_query).performClick()
        tags.getChildAt(3).performClick()
        waitUntil { "Declarative UI Hands-on" in shownTexts(results) }
        assertTrue("Designing Accessible Interfaces" in shownTexts(results))
        assertFalse("Speakers" in shownTexts(results))

        // The second click unselects the tag, and a query that matches nothing shows the empty
        // message.
        tags.getChildAt(3).performClick()
        input.setText("zzzz")
        waitUntil { shownTexts(results) == listOf("Nothing found") }

        // a failed search shows nothing, and the next one runs again
        TestConference.stop()
        // A search sent while the server is down must leave the list empty; after the restart, a
        // new query is sent and its results are shown.
        input.setText("kotlin")
        waitUntil { results.adapter!!.itemCount == 0 }
        TestConference.start()
        input.setText("coroutines")
        waitUntil { "Coroutines in Practice" in shownTexts(results) }
    }
}
