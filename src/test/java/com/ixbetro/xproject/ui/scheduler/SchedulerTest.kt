/*
 * Drives the scheduler screen and the event chooser through Robolectric against the test
 * conference, and also checks three pieces of their logic directly. The screen tests build
 * MainActivity or ChooserActivity, wait on conditions with waitUntil and compare the visible texts
 * from shownTexts. When MainActivity starts the chooser, the intent is taken from its shadow and
 * used to build a new chooser, and once the chooser finishes, the main list is checked for the
 * result. Every test begins with TestConference.start(), and most load the conference before
 * building any activity, so the data is there before the screens query it.
 */
package com.ixbetro.xproject.ui.scheduler

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixbetro.xproject.R
import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.failsWithoutCrash
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem
import com.ixbetro.xproject.ui.conferenceTime
import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.ixbetro.xproject.ui.main.MainActivity
import com.ixbetro.xproject.ui.scheduler.chooser.ChooserActivity
import com.ixbetro.xproject.ui.scheduler.chooser.EventDetailCardFragment
import com.ixbetro.xproject.ui.scheduler.chooser.EventPagerCardHelper
import com.ixbetro.xproject.ui.scheduler.chooser.EventsCardPagerFragment
import com.ixbetro.xproject.ui.scheduler.chooser.SpeakersCardPagerFragment
import com.ixbetro.xproject.ui.shownTexts
import com.ixbetro.xproject.ui.touchRow
import com.ixbetro.xproject.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
class SchedulerTest {

    /**
     * Starts the test conference before each test, so every test begins from the same setup, which
     * stop() and dropSlots() then change.
     */
    @Before
    fun setUp() = TestConference.start()

    /**
     * Finds the view of the detail card whose ARG_POSITION equals event, searching the child
     * fragments of the chooser's first fragment, which must be the events pager. The position is
     * the event's index among the slot's events, not its page, so with two events event 1 sits on
     * page 2.
     */
    private fun eventCard(chooser: ChooserActivity, event: Int): View =
        (chooser.supportFragmentManager.fragments[0] as EventsCardPagerFragment).childFragmentManager.fragments
            .first { it is EventDetailCardFragment && it.requireArguments().getInt(EventDetailCardFragment.ARG_POSITION) == event }
            .requireView()

    /**
     * The fragment now in R.id.container, which in these tests is the events pager or the speakers
     * pager; the !! makes a missing one fail the test at once.
     */
    private fun shownFragment(chooser: ChooserActivity): Fragment =
        chooser.supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * Builds the intent a chooser is started with, carrying the slot uuid and whether the add
     * button may be shown; the on-air test passes false and gets no button.
     */
    private fun chooserIntent(slot: String, showAdd: Boolean) = Intent(RuntimeEnvironment.getApplication(), ChooserActivity::class.java)
        .putExtra(ChooserActivity.ARG_SLOT_UUID, slot)
        .putExtra(ChooserActivity.ARG_SHOULD_SHOW_ADD, showAdd)

    @Test
    fun slotWithTwoEventsOffersBothAndTheChosenOneFillsItUntilALongPressClearsIt() {
        TestConference.loadConference()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_scheduler
        // With the filter off the list is complete at six rows, and later the filter cuts it to
        // three.
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 6 }
        val slots = main.findViewById<RecyclerView>(R.id.recycler)
        val filter = main.findViewById<ImageView>(R.id.iv_filter)
        assertEquals(listOf(conferenceTime(9), "Registration & Welcome Coffee", conferenceTime(10)), shownTexts(slots).take(3))
        // The filter icon and its text stay hidden while no mutable slot holds a chosen event.
        assertFalse(filter.isShown)
        assertFalse("Filter" in shownTexts(main.window.decorView))
        // Row 0 is the fixed registration slot: its card has its own background colour, and a
        // click opens the detail of event-01 instead of the chooser.
        val special = slots.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(Color.parseColor("#FF5722"), special.findViewById<CardView>(R.id.special_event_container).cardBackgroundColor.defaultColor)
        special.performClick()
        assertEquals("event-01", shadowOf(main).nextStartedActivity.getStringExtra(EventDetailActivity.ARG_EVENT_ID))

        // Row 1 is the slot shown under conferenceTime(10), which has two events; its click starts
        // the chooser, built here from the intent MainActivity gave its shadow.
        slots.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chooser = Robolectric.buildActivity(ChooserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val dots = chooser.findViewById<TabLayout>(R.id.card_dots)
        val cards = chooser.findViewById<ViewPager>(R.id.cards_pager)
        // Three tabs mean a list card plus one detail card for each of the two events. The wait
        // also holds until the list card shows its eight texts: a header, then room, title and
        // tags for each event.
        waitUntil { dots.tabCount == 3 && cards.childCount > 0 && shownTexts(cards.getChildAt(0)).size == 8 }
        // The first dot uses the list icon and the other two the plain dot icon.
        assertEquals(listOf(R.drawable.list_selector, R.drawable.dot_selector, R.drawable.dot_selector),
            (0..2).map { shadowOf(dots.getTabAt(it)!!.icon).createdFromResId })
        val listCard = cards.getChildAt(0)
        assertEquals(
            listOf("Choose an event for ${conferenceTime(10)}", "Main Hall", "Coroutines in Practice", "Android", "Kotlin",
                "Workshop Room", "Designing Accessible Interfaces", "Design"),
            shownTexts(listCard)
        )
        // Touching the second row of the list card jumps to page 2, since page 0 is the list and
        // the events start at page 1.
        touchRow(listCard.findViewById(R.id.recycler), 1)
        assertEquals(2, cards.currentItem)
        val card = eventCard(chooser, 1)
        waitUntil { "Priya Raman" in shownTexts(card) }
        assertEquals(
            listOf("Designing Accessible Interfaces", "${conferenceTime(10)}, Workshop Room", "Design",
                "A workshop on colour contrast, touch targets and screen readers.", "Priya Raman", "Product Designer",
                "Add to my schedule"),
            shownTexts(card)
        )
        // Adding the event closes the chooser. The main list then shows the event, and the filter
        // appears because one mutable slot is now filled while others are still empty.
        card.findViewById<View>(R.id.fab).performClick()
        waitUntil { chooser.isFinishing }

        waitUntil { "Designing Accessible Interfaces" in shownTexts(slots) && filter.isShown }
        // The icon's resource is recorded before the filter goes on. Filtering drops the list from
        // six rows to three and swaps the icon, and turning it off brings back both the six rows
        // and the first icon.
        val expanded = shadowOf(filter.drawable).createdFromResId
        filter.performClick()
        waitUntil { slots.adapter!!.itemCount == 3 }
        assertTrue(expanded != shadowOf(filter.drawable).createdFromResId)
        filter.performClick()
        waitUntil { slots.adapter!!.itemCount == 6 }
        assertEquals(expanded, shadowOf(filter.drawable).createdFromResId)

        // A long press on the filled slot clears it and shows the removal message. It also hides
        // the filter again, as no mutable slot is filled any more.
        touchRow(slots, 1, longPress = true)
        waitUntil { "Designing Accessible Interfaces" !in shownTexts(slots) }
        assertTrue("Removed from schedule" in shownTexts(main.window.decorView))
        assertFalse(filter.isShown)
    }

    /**
     * Opens slot-02 with showAdd set to false. Its planned time reads "On air now", and its card
     * shows neither the add button nor its label.
     */
    @Test
    fun onAirChooserHasNoAddButtonAndASpeakerTapOpensTheSpeakersCards() {
        TestConference.loadConference()
        val chooser = Robolectric.buildActivity(ChooserActivity::class.java, chooserIntent("slot-02", false)).setup().get()
        waitUntil { chooser.findViewById<TextView>(R.id.tv_planned_time)?.text?.isNotEmpty() == true }
        assertEquals("On air now", chooser.findViewById<TextView>(R.id.tv_planned_time).text)
        val card = eventCard(chooser, 0)
        waitUntil { "Tomas Berglund" in shownTexts(card) }
        assertFalse(card.findViewById<View>(R.id.fab).isShown)
        assertFalse("Add to my schedule" in shownTexts(card))

        // Touching the second speaker on the card swaps the events pager for a speakers pager of
        // two cards, opened at page 1. A ViewPager keeps neighbouring pages as children, so Tomas
        // Berglund's card is searched for among them rather than taken by index.
        touchRow(card.findViewById(R.id.speakers_container), 1)
        waitUntil { shownFragment(chooser) is SpeakersCardPagerFragment }
        val speakers = shownFragment(chooser).requireView().findViewById<ViewPager>(R.id.cards_pager)
        assertEquals(1, speakers.currentItem)
        assertEquals(2, chooser.findViewById<TabLayout>(R.id.card_dots).tabCount)
        waitUntil { (0 until speakers.childCount).any { "Tomas Berglund" in shownTexts(speakers.getChildAt(it)) } }
        val tomas = (0 until speakers.childCount).map { speakers.getChildAt(it) }.first { "Tomas Berglund" in shownTexts(it) }
        assertEquals(
            listOf("Tomas Berglund", "Kotlin Developer Advocate", "github", "site", "twitter",
                "Tomas has been teaching Kotlin to server and mobile teams since its first release.", "Back"),
            shownTexts(tomas)
        )
        assertEquals(4, tomas.findViewById<RecyclerView>(R.id.rv_contacts).adapter!!.itemCount) // company and three links
        // The Back button of a speaker card returns to the events pager with its three dots.
        tomas.findViewById<View>(R.id.fab).performClick()
        waitUntil { shownFragment(chooser) is EventsCardPagerFragment && chooser.findViewById<TabLayout>(R.id.card_dots).tabCount == 3 }
    }

    @Test
    fun restoredChooserIgnoresTheAddButtonUntilItsEventsAreLoaded() {
        TestConference.loadConference()
        // The first chooser's state is saved only once its three cards are up, so the restored
        // chooser gets cards for both events.
        val first = Robolectric.buildActivity(ChooserActivity::class.java, chooserIntent("slot-02", true)).setup()
        waitUntil { first.get().findViewById<TabLayout>(R.id.card_dots).tabCount == 3 }
        val state = Bundle().also { first.saveInstanceState(it) }
        // a new process restores the cards while the query of their events has not run yet
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { } }
        try {
            val restored = Robolectric.buildActivity(ChooserActivity::class.java, chooserIntent("slot-02", true)).setup(state).get()
            // The add button of a restored card is pressed before any event is known. After the
            // main looper has run everything queued, the chooser must still be open.
            eventCard(restored, 0).findViewById<View>(R.id.fab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(restored.isFinishing)
        } finally {
            // Puts back the default io scheduler even when an assertion fails, so later tests get
            // working io.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    /**
     * With the slots table dropped, the chooser's read of slot-02 fails; its setup is run inside
     * failsWithoutCrash under the "chooser" tag.
     */
    @Test
    fun chooserWhoseSlotCannotBeReadStaysOpen() {
        TestConference.dropSlots()
        failsWithoutCrash("chooser") { Robolectric.buildActivity(ChooserActivity::class.java, chooserIntent("slot-02", true)).setup() }
    }

    @Test
    fun liveSlotIsNotifiedAmongTheRowsShownWhenTheFilterChangesThem() {
        TestConference.loadConference()
        // event-07 is put into slot-06 first, so a mutable slot is filled and the filter is
        // offered.
        KoinContext.global.get<Repository>().setEventToSlot("event-07", "slot-06").blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_scheduler
        waitUntil { main.findViewById<ImageView>(R.id.iv_filter)?.isShown == true }
        val filter = main.findViewById<ImageView>(R.id.iv_filter)
        val adapter = main.findViewById<RecyclerView>(R.id.recycler).adapter as SlotsAdapter
        filter.performClick()
        waitUntil { adapter.itemCount == 3 }
        // slot-06 is made live while the filter is on and three rows are shown. From then on, rows
        // follows the size the list has been told about through insert and remove notifications,
        // and every change notification must fall inside it. A change for the live slot at a
        // position past the three rows fails the test unless the inserts that bring it there came
        // first.
        adapter.setLiveSlot("slot-06")
        var rows = adapter.itemCount // as the list knows them from the notifications
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = assertTrue(positionStart + itemCount <= rows)
        })
        filter.performClick()
        waitUntil { adapter.itemCount == 6 }
    }

    /**
     * Builds a slot whose uuid is "slot-" plus the event, so slot("a") has uuid "slot-a" and
     * slot(null) has "slot-null"; mutable defaults to true.
     */
    private fun slot(event: String?, mutable: Boolean = true) = SlotItem().apply {
        slot_uuid = "slot-$event"
        slot_event_uuid = event
        slot_is_mutable = mutable
    }

    @Test
    fun filterIsOfferedOnlyWhileSomeMutableSlotsAreFilledAndSomeEmpty() {
        val source = MutableLiveData<List<SlotItem>>()
        val filter = MutableLiveData(false)
        // observeForever makes the mediator active so it follows source and filter. Its list is
        // read only after the main looper has been idled.
        val slots = SchedulerInteractor.FilteredSlotsMediator(source, filter).apply { observeForever { } }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        val fixed = slot("special", mutable = false)

        // With only empty mutable slots there is nothing to filter, so no filter is offered; with
        // one filled and one empty, it is.
        source.value = listOf(fixed, slot(null), slot(null))
        assertEquals(false, slots.showFilter.value)
        source.value = listOf(fixed, slot("a"), slot(null))
        assertEquals(true, slots.showFilter.value)

        // With the filter on, the empty slot is hidden, and the fixed slot and slot-a remain.
        filter.value = true
        idle()
        assertEquals(listOf(fixed.slot_uuid, "slot-a"), slots.value!!.map { it.slot_uuid })

        // all mutable slots filled: nothing left to hide, the filter turns off
        source.value = listOf(fixed, slot("a"), slot("b"))
        idle()
        assertEquals(false, slots.showFilter.value)
        assertEquals(false, filter.value)
        // Emptying a slot again does not turn the filter back on by itself: the filter is still
        // false, so all three rows show.
        source.value = listOf(fixed, slot("a"), slot(null))
        idle()
        assertEquals(3, slots.value!!.size)
    }

    /**
     * One event gives a single detail page at 0 and no list page. Two events give three pages: the
     * list at 0, then details at 1 and 2 that map back to events 0 and 1, so the count is the
     * number of events plus one.
     */
    @Test
    fun cardHelperPutsTheListCardFirstOnlyForMoreThanOneEvent() {
        val helper = EventPagerCardHelper()
        helper.setCardsCount(1)
        assertEquals(1, helper.count)
        assertEquals(EventPagerCardHelper.DETAIL, helper.getTypeForPosition(0))
        assertEquals(0, helper.getRealPosition(0))

        helper.setCardsCount(2)
        assertEquals(3, helper.count)
        assertEquals(listOf(EventPagerCardHelper.LIST, EventPagerCardHelper.DETAIL, EventPagerCardHelper.DETAIL),
            (0..2).map { helper.getTypeForPosition(it) })
        assertEquals(listOf(0, 1), (1..2).map { helper.getRealPosition(it) })
    }
}
