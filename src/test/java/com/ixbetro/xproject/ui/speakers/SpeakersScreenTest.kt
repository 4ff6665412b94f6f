/*
 * Follows the speakers tab from MainActivity: the list grows to all ten speakers, and for two rows
 * the details screen is opened from the started intent, with its texts and contacts compared. The
 * test ends by binding a reused row to a speaker with no photo.
 */
package com.ixbetro.xproject.ui.speakers

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.ui.main.MainActivity
import com.ixbetro.xproject.ui.speakers.detail.SpeakerDetailsActivity
import com.ixbetro.xproject.ui.speakers.list.SpeakerViewHolder
import com.ixbetro.xproject.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.ixbetro.xproject.ui.shownTexts
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeakersScreenTest {

    @Before
    fun setUp() = TestConference.start()

    @Test
    fun listGrowsToEverySpeakerAndDetailsShowEachSpeaker() {
        TestConference.loadConference()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_speakers).performClick()
        // Ten rows need the second page, which starts from speaker-08.
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 10 }
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        assertTrue("/speakers?from=speaker-08" in TestConference.server.requests())

        for ((row, expected) in listOf(
            0 to listOf("Alina Varga", "Senior Android Engineer", "Coroutines in Practice", "Declarative UI Hands-on"),
            2 to listOf("Priya Raman", "Product Designer", "Designing Accessible Interfaces"))) {
            // Rows are clicked only once the list has laid them out.
            waitUntil { list.getChildAt(row) != null }
            list.getChildAt(row).performClick()
            val details = Robolectric.buildActivity(SpeakerDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val contacts = details.findViewById<RecyclerView>(R.id.rv_contacts)
            waitUntil { expected.all { it in shownTexts(details.window.decorView) } && contacts.childCount == 4 }
            val company = if (row == 0) "company-01" else "company-03"
            // Each contact image's content description holds its image path, and the part after
            // "images/" without ".png" names it, so ".../images/github.png" gives "github". The
            // first contact is the speaker's company and shows no text, which is why only three
            // labels appear.
            assertEquals(listOf(company, "github", "site", "twitter"),
                (0 until 4).map { contacts.getChildAt(it).findViewById<ImageView>(R.id.iv_contact).contentDescription.toString().substringAfterLast("images/").removeSuffix(".png") })
            assertEquals(listOf("github", "site", "twitter"), shownTexts(contacts))
            // The github contact starts an activity whose data is the github link.
            contacts.getChildAt(1).performClick()
            assertTrue(shadowOf(details).nextStartedActivity.dataString!!.startsWith("https://github.com/"))
        }

        // a row bound again to a speaker without a photo shows none
        val photo = list.getChildAt(0).findViewById<ImageView>(R.id.image_speaker)
        // The photo in row 0 is awaited in 250 ms steps of the main looper, so a later null is
        // caused only by the new binding. After that binding and one more step, the image must be
        // cleared rather than keep the previous speaker's photo.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); photo.drawable != null }
        (list.getChildViewHolder(list.getChildAt(0)) as SpeakerViewHolder).bind(SpeakerListItem("speaker-11", "Ana Ruiz", null, null, 0, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertNull(photo.drawable)
    }
}
