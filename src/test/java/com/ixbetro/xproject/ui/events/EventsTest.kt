/*
 * Robolectric tests of room event lists, event details and the personal schedule. Each test starts
 * the shared server and runs the initial load first, so the database already holds the conference.
 * The repository taken from the global Koin context lets tests change the schedule or query slots
 * directly. Helpers open detail activities from an intent or an event id, and find a room's list
 * inside the pager by its room argument.
 */
package com.ixbetro.xproject.ui.events

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixbetro.xproject.R
import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.failsWithoutCrash
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDatabase
import com.ixbetro.xproject.ui.conferenceTime
import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.ixbetro.xproject.ui.events.detail.EventDetailFragment
import com.ixbetro.xproject.ui.events.list.EventsListFragment
import com.ixbetro.xproject.ui.events.pager.EventsPagerFragment
import com.ixbetro.xproject.ui.main.MainActivity
import com.ixbetro.xproject.ui.search.SearchActivity
import com.ixbetro.xproject.ui.speakers.detail.SpeakerDetailsActivity
import com.ixbetro.xproject.ui.shownTexts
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventsTest {

    private lateinit var repository: Repository

    @Before
    fun setUp() {
        TestConference.start()
        // The load blocks until it is done, so every test starts from a filled database instead of
        // racing the splash's load.
        TestConference.loadConference()
        repository = KoinContext.global.get()
    }

    /**
     * Builds the detail activity and runs it through setup, so its views exist when the helper
     * returns.
     */
    private fun details(intent: Intent): EventDetailActivity =
        Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()

    private fun details(eventId: String) = details(
        Intent(RuntimeEnvironment.getApplication(), EventDetailActivity::class.java)
            .putExtra(EventDetailActivity.ARG_EVENT_ID, eventId)
    )

    private fun actionButton(details: EventDetailActivity) = details.findViewById<View>(R.id.btn_action)

    /**
     * Finds the pager fragment among the main activity's fragments, then the child list fragment
     * whose room id argument matches; first throws if no tab has that room.
     */
    private fun roomList(main: MainActivity, room: String): View =
        main.supportFragmentManager.fragments.first { it is EventsPagerFragment }.childFragmentManager.fragments
            .first { it.arguments?.getString(EventsListFragment.ARG_ROOM_ID) == room }.requireView()

    private fun tapFirstEvent(main: MainActivity, room: String): EventDetailActivity {
        // Clicks the first row, then builds the detail activity from the intent the main activity
        // started.
        roomList(main, room).findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        return details(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun roomTabsListEventsWhoseDetailsPutThemIntoTheSchedule() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // 19 is the sum of the two room lists checked below, 12 texts plus 7, so waiting for it
        // means both lists are fully bound.
        waitUntil { tabs.tabCount == 2 && shownTexts(main.findViewById(R.id.viewPager)).size == 19 }
        assertEquals(listOf("Main Hall", "Workshop Room"), (0..1).map { tabs.getTabAt(it)!!.text })
        assertEquals(
            listOf(conferenceTime(10), "Coroutines in Practice", "Android", "Kotlin",
                conferenceTime(11), "Scaling Event Pipelines", "Backend", "Kotlin",
                conferenceTime(14), "Panel: The Future of Mobile", "Android", "Backend"),
            shownTexts(roomList(main, "room-01"))
        )
        assertEquals(
            listOf(conferenceTime(10), "Designing Accessible Interfaces", "Design",
                conferenceTime(13), "Declarative UI Hands-on", "Android", "Design"),
            shownTexts(roomList(main, "room-02"))
        )

        // Two detail screens stay open at once, so a schedule change made in one must show up in
        // the other.
        val coroutines = tapFirstEvent(main, "room-01")
        val accessible = tapFirstEvent(main, "room-02")
        waitUntil { actionButton(coroutines).isShown && actionButton(accessible).isShown }
        assertEquals(
            listOf("Back", "Coroutines in Practice", "${conferenceTime(10)}, Main Hall", "Android", "Kotlin",
                "Structured concurrency, cancellation and testing of coroutines in a production Android app.",
                "Alina Varga", "Senior Android Engineer", "Tomas Berglund", "Kotlin Developer Advocate",
                "Add to my schedule"),
            shownTexts(coroutines.window.decorView)
        )
        assertEquals(
            listOf("Back", "Designing Accessible Interfaces", "${conferenceTime(10)}, Workshop Room", "Design",
                "A workshop on colour contrast, touch targets and screen readers.",
                "Priya Raman", "Product Designer", "Add to my schedule"),
            shownTexts(accessible.window.decorView)
        )
        // Tapping a tag row or a speaker row opens search or speaker details with that id as an
        // extra.
        accessible.findViewById<RecyclerView>(R.id.tags).getChildAt(0).performClick()
        assertEquals("tag-04", shadowOf(accessible).nextStartedActivity.getStringExtra(SearchActivity.ARG_INIT_TAG))
        accessible.findViewById<RecyclerView>(R.id.speakers_container).getChildAt(0).performClick()
        assertEquals("speaker-03", shadowOf(accessible).nextStartedActivity.getStringExtra(SpeakerDetailsActivity.ARG_SPEAKER_ID))

        // Both events start at the same hour, so adding the first fills the shared slot; the other
        // screen then offers to replace it, and the first screen hides its button.
        actionButton(coroutines).performClick()
        waitUntil { "Replace in my schedule" in shownTexts(accessible.window.decorView) }
        assertFalse(actionButton(coroutines).isShown)
        // Switches the bottom navigation to the schedule to check that the event landed there.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_scheduler
        val schedule = main.findViewById<View>(R.id.container)
        waitUntil { "Coroutines in Practice" in shownTexts(schedule) }

        // Replacing swaps the slot's event: the new one appears in the schedule and the old one is
        // gone.
        actionButton(accessible).performClick()
        waitUntil { "Designing Accessible Interfaces" in shownTexts(schedule) }
        assertFalse("Coroutines in Practice" in shownTexts(schedule))
        assertFalse(actionButton(accessible).isShown)
        // The toolbar's navigation icon is its ImageButton child, and tapping it must finish the
        // activity.
        val toolbar = accessible.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(accessible.isFinishing)
    }

    @Test
    fun actionButtonIsHiddenForAFixedSlotAndForTheEventThatFillsItsSlot() {
        // One event sits in a slot the user cannot change and the other in a slot the user may
        // fill.
        val fixed = details("event-01")
        val free = details("event-04")
        // The fixed screen's state is read from its view model, because a hidden button alone
        // cannot show that the state has loaded.
        val fixedState = (fixed.supportFragmentManager.fragments[0] as EventDetailFragment).viewModel.actionBtnState
        waitUntil { fixedState.value != null && actionButton(free).isShown }
        assertFalse(fixedState.value!!.isVisible)
        assertFalse(actionButton(fixed).isShown)
        // a special event shows its time without the room
        assertEquals(listOf("Back", "Registration & Welcome Coffee", conferenceTime(9)), shownTexts(fixed.window.decorView).take(3))

        // Writing the event into its slot through the repository, not the UI, must still hide the
        // open screen's button, so the screen follows the stored schedule.
        repository.setEventToSlot("event-04", "slot-03").blockingGet()
        waitUntil { !actionButton(free).isShown }
    }

    @Test
    fun scheduleThatCannotBeWrittenLeavesTheDetailsOpen() {
        val free = details("event-04")
        waitUntil { actionButton(free).isShown }
        // Dropping the slots table makes the schedule write fail; failsWithoutCrash waits for a
        // log under plan and fails if the error reached RxJava's global handler.
        TestConference.dropSlots()
        failsWithoutCrash("plan") { actionButton(free).performClick() }
    }

    @Test
    fun eventMissingFromTheDatabaseIsFetchedById() {
        // Deletes the event and its speaker links, so the detail screen has to fetch the event
        // from the network.
        KoinContext.global.get<ConferenceDatabase>().openHelper.writableDatabase.apply {
            execSQL("delete from speakers_join_events where join_event_id = 'event-04'")
            execSQL("delete from events where event_uuid = 'event-04'")
        }
        // with the server down the screen stays open without the event and its speakers
        TestConference.stop()
        // Two failures logged under the repository's tag are awaited before the server comes back.
        failsWithoutCrash(Repository.TAG, failures = 2) { details("event-04") }
        TestConference.start()
        val details = details("event-04")
        waitUntil { "Scaling Event Pipelines" in shownTexts(details.window.decorView) }
        assertTrue("${conferenceTime(11)}, Main Hall" in shownTexts(details.window.decorView))
        // Once the server was back, the event was fetched on its own by its id path.
        assertTrue("/events/event-04" in TestConference.server.requests())
    }

    @Test
    fun liveEventOfARoomIsTheEventAtTheLiveSlotTimeOrNone() {
        // The lookup returns the id of the event in a given slot and room, and an empty string
        // when there is none.
        assertEquals("event-03", repository.getEventIdForSlotAndRoom("slot-02", "room-02").blockingFirst())
        // at 09:00 only the hidden foyer has an event
        assertEquals("", repository.getEventIdForSlotAndRoom("slot-01", "room-01").blockingFirst())
    }
}
