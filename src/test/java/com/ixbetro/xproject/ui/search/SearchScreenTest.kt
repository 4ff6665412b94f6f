package com.ixbetro.xproject.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.ui.main.MainActivity
import com.ixbetro.xproject.ui.speakers.detail.SpeakerDetailsActivity
import com.ixbetro.xproject.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    @Before
    fun setUp() = TestConference.start()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun queriesAndTagsShowTheirOwnResultsAndStates() {
        KoinContext.global.get<Repository>().initLoadObservable.blockingLast()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)
        val tags = search.findViewById<RecyclerView>(R.id.tags_recycler)
        val results = search.findViewById<RecyclerView>(R.id.results_recycler)
        waitUntil { texts(tags) == listOf("Android", "Kotlin", "Backend", "Design") }

        input.setText("coroutines")
        waitUntil { "Coroutines in Practice" in texts(results) }
        assertEquals("Events", texts(results)[0])
        assertFalse("Speakers" in texts(results))

        input.setText("designer")
        waitUntil { "Priya Raman" in texts(results) }
        assertEquals(listOf("Speakers", "Priya Raman", "Product Designer"), texts(results))
        results.getChildAt(1).performClick()
        assertEquals(SpeakerDetailsActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        val searchesBefore = TestConference.server.requests().size
        input.setText("de")
        val later = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > later }
        assertEquals(listOf("Type a query or pick a tag"), texts(results))
        assertTrue(TestConference.server.requests().drop(searchesBefore).none { it.contains(Regex("query=de(&|$)")) })

        search.findViewById<View>(R.id.ic_clear_query).performClick()
        tags.getChildAt(3).performClick()
        waitUntil { "Declarative UI Hands-on" in texts(results) }
        assertTrue("Designing Accessible Interfaces" in texts(results))
        assertFalse("Speakers" in texts(results))

        tags.getChildAt(3).performClick()
        input.setText("zzzz")
        waitUntil { texts(results) == listOf("Nothing found") }
    }
}
