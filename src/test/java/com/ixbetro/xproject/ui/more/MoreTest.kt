/*
 * Robolectric tests of the More tab: conference description, links, marketing contacts, sponsors,
 * contact cards, settings and the collapsing menu. Helpers open the tab and wait for its three
 * lists to fill, take the child rows of a list, gather the texts in a view tree, build the
 * activity that was started next, and send synthetic touch sequences. Analytics events are read
 * back from the log under the FirebaseAnalytics tag, so turning statistics off shows up as no new
 * entries.
 */
package com.ixbetro.xproject.ui.more

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract.Intents.Insert
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixbetro.xproject.R
import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.failsWithoutCrash
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem
import com.ixbetro.xproject.ui.main.MainActivity
import com.ixbetro.xproject.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoreTest {

    @Before
    fun setUp() = TestConference.start()

    private fun openMore(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_more
        // Waits for exactly 3 links, 2 marketing contacts and 6 sponsors; a list that is not yet
        // inflated counts as empty through the nullable lookup.
        waitUntil {
            listOf(R.id.rv_contacts, R.id.recycler_marketing, R.id.recycler_sponsors).map { main.list(it).size } ==
                listOf(3, 2, 6)
        }
        return main
    }

    /**
     * Only laid-out children are listed, so the counts are rows on screen, not adapter items.
     */
    private fun AppCompatActivity.list(id: Int) = findViewById<RecyclerView?>(id)?.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }.orEmpty()

    /**
     * Unlike shownTexts, this ignores visibility and also collects text from hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Asserts that the started intent targets the expected class before building that activity
     * from it.
     */
    private fun <T : AppCompatActivity> next(from: AppCompatActivity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun tap(recycler: RecyclerView, child: View) {
        val time = SystemClock.uptimeMillis()
        // Touches one pixel inside the child's top-left corner; DOWN and UP share a timestamp,
        // which makes a tap rather than a long press.
        val (x, y) = child.left + 1f to child.top + 1f
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A drag from 300 to 0 is split into ten moves of 30 px each, 10 ms apart, with the UP 110 ms
     * after the DOWN.
     */
    private fun drag(view: View, fromY: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10,
            MotionEvent.ACTION_MOVE, 100f, fromY + (toY - fromY) * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 100f, toY, 0))
        // Idles 100 ms so any settle or fling animation ends before sizes are read.
        idleFor(100)
    }

    private fun links(main: MainActivity) = main.list(R.id.rv_contacts)

    /**
     * Each message is the event name followed by its parameters, for example open_contact_link {}
     * for an event without any.
     */
    private fun analyticsEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun moreShowsConferenceContactsSponsorsAndContactCardAddsContact() {
        val main = openMore()
        assertEquals(
            "A one-day conference about mobile and backend development with talks, workshops and a panel.",
            main.findViewById<TextView>(R.id.tv_conference_description).text.toString()
        )
        assertEquals(
            listOf("Irina Sokolova", "Partnership Manager", "Peter Hansen", "Marketing Lead"),
            main.list(R.id.recycler_marketing).flatMap { texts(it) }
        )
        // Picasso hands its images over in batches after a delay on the (paused) clock
        waitUntil {
            // The looper clock is paused, so each check advances it 250 ms to let Picasso deliver
            // its batched images.
            idleFor(250)
            main.list(R.id.recycler_marketing).all { it.findViewById<ImageView>(R.id.image_contact).drawable != null } &&
                main.list(R.id.recycler_sponsors).all { it.findViewById<ImageView>(R.id.iv_sponsor_logo).drawable != null }
        }
        // Sponsors are compared after sorting, because the test does not fix their display order.
        val sponsors = main.list(R.id.recycler_sponsors)
        assertEquals(
            listOf("General partners", "General partners", "Media partners", "Media partners", "ORG", "ORG"),
            sponsors.flatMap { texts(it) }.sorted()
        )
        assertEquals(
            listOf("Cobalt Cloud", "DevWeekly Magazine", "Ferrovia Payments", "Kestrel Events",
                "Mobile Dev Podcast", "Mobile Developers Guild"),
            sponsors.map { it.findViewById<View>(R.id.iv_sponsor_logo).contentDescription.toString() }.sorted()
        )

        val marketing = main.findViewById<RecyclerView>(R.id.recycler_marketing)
        // Tapping the second marketing row opens the cards screen at index 1, with one page per
        // contact.
        tap(marketing, marketing.getChildAt(1))
        val cards = next(main, MarketingContactsActivity::class.java)
        val pager = cards.findViewById<ViewPager>(R.id.cards_pager)
        waitUntil { pager.adapter!!.count == 2 }
        assertEquals(1, pager.currentItem)
        assertEquals(2, cards.findViewById<TabLayout>(R.id.card_dots).tabCount)
        // ViewPager keeps neighbouring pages attached, so the card is picked by its text rather
        // than by child index.
        val card = (0 until pager.childCount).map { pager.getChildAt(it) }
            .single { texts(it).contains("Peter Hansen") }
        assertTrue(texts(card).containsAll(listOf("Marketing Lead",
            "Peter handles media requests, press passes and community partnerships.", "Add contact")))

        // The add-contact button must start an insert intent that carries the card's name,
        // company, phone and email.
        card.findViewById<View>(R.id.fab).performClick()
        val insert = shadowOf(cards).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Peter Hansen", insert.getStringExtra(Insert.NAME))
        assertTrue(insert.getStringExtra(Insert.COMPANY)!!.isNotEmpty())
        assertEquals("+1 555 010 2002", insert.getStringExtra(Insert.PHONE))
        assertEquals("peter.hansen@xproject.example.com", insert.getStringExtra(Insert.EMAIL))

        // rows bound again to a contact and a sponsor without an image show none
        (marketing.adapter as MainContactsAdapter).addData(listOf(MainContactItem().apply { name = "Ana Ruiz" }))
        // The sponsor row bound here has an empty image url, which exercises the adapter's
        // clearing branch.
        val sponsorsList = main.findViewById<RecyclerView>(R.id.recycler_sponsors)
        (sponsorsList.adapter as MainSponsorsAdapter).addData(listOf(OrganizersAndPartners("p", "", 0, 0, "", "", "Kite", "Media partners")))
        // Gives any stale Picasso batch time to arrive, so a null drawable shows that the load was
        // cancelled.
        idleFor(250)
        assertNull(marketing.getChildAt(0).findViewById<ImageView>(R.id.image_contact).drawable)
        assertNull(sponsorsList.getChildAt(0).findViewById<ImageView>(R.id.iv_sponsor_logo).drawable)
    }

    @Test
    fun moreWithTheServerDownStaysOpenWithoutItsData() {
        // With the server stopped, opening More must log three repository failures without an
        // RxJava crash.
        TestConference.stop()
        failsWithoutCrash(Repository.TAG, failures = 3) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_more
        }
        // Tests share the server, so it is restarted here; it reuses its earlier port because the
        // app read its base URL only once.
        TestConference.start()
    }

    @Test
    fun linksOpenWebPageMapOpensChooserAboutOpensAndStoredDataIsNotFetchedAgain() {
        val main = openMore()
        // The first link row must open the conference website as a VIEW intent.
        links(main)[0].performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://xproject.example.com", page.dataString)

        // The map opens a chooser titled with the conference name that wraps a geo URI holding the
        // coordinates and the escaped name as the query label.
        main.findViewById<View>(R.id.iv_more_map).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("XProject Conference 2027", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(
            "geo:52.52,13.405?q=52.52,13.405(XProject%20Conference%202027)",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString
        )

        main.findViewById<View>(R.id.iv_more_about_developers).performClick()
        assertEquals(main.getString(R.string.about_developers),
            next(main, AboutActivity::class.java).findViewById<TextView>(R.id.tv_about).text.toString())

        // These are the paths the More tab fetches. Reopening the tab must add none of them, so
        // stored data is reused instead of fetched again.
        val paths = listOf("/about", "/contacts", "/organizers", "/partner")
        val moreRequests = { TestConference.server.requests().filter { r -> paths.any { r.startsWith(it) } } }
        val before = moreRequests()
        openMore()
        // The request lists are compared whole, so even a repeated identical request fails the
        // check.
        assertEquals(before, moreRequests())
    }

    @Test
    fun sendStatisticsSwitchStopsAnalytics() {
        val main = openMore()
        // Tapping the second link logs exactly one analytics event.
        links(main)[1].performClick()
        assertEquals(listOf("open_contact_link {}"), analyticsEvents())

        main.findViewById<View>(R.id.iv_more_settings).performClick()
        val settings = next(main, SettingsActivity::class.java)
        val prefs = settings.findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)
        // The settings screen holds a single preference, the statistics switch.
        waitUntil { prefs.childCount == 1 }
        assertEquals(listOf("Send statistics", "Share anonymous usage statistics to help us improve the app"),
            texts(prefs.getChildAt(0)))
        // Clicking the preference row turns the switch off.
        prefs.getChildAt(0).performClick()

        links(main)[1].performClick()
        main.findViewById<View>(R.id.iv_more_map).performClick()
        // Neither tap after the switch may log anything, so the log still holds only the earlier
        // event.
        assertEquals(listOf("open_contact_link {}"), analyticsEvents())
    }

    @Test
    fun menuBlockShrinksAndGrowsAsAppBarScrolls() {
        val main = openMore()
        val menu = main.findViewById<View>(R.id.constraint)
        val scroll = main.findViewById<View>(R.id.nested_scroll)
        val res = main.resources
        // Scrolling the content up collapses the app bar, which shrinks the menu to its fixed
        // width and minimum height.
        drag(scroll, 300f, 0f)
        assertEquals(res.getDimensionPixelOffset(R.dimen.more_menu_width), menu.width)
        assertEquals(res.getDimensionPixelOffset(R.dimen.more_menu_min_height), menu.height)
        // Dragging back down expands the bar; the menu then spans the app bar's width at its
        // maximum height.
        drag(scroll, 0f, 300f)
        assertEquals(main.findViewById<View>(R.id.app_bar_layout).width, menu.width)
        assertEquals(res.getDimensionPixelOffset(R.dimen.more_menu_max_height), menu.height)
    }
}
