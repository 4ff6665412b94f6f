/*
 * Drives SplashActivity through a first launch with the privacy policy, a load that hangs and then
 * fails, a broken check of stored data, and a relaunch with data already stored. launch builds a
 * fresh activity each time, opensMain waits for it to finish and checks that MainActivity was
 * started, and count reads table sizes straight from the database. Tests that skip the policy
 * screen call TestConference.acceptPolicy() first.
 */
package com.ixbetro.xproject.ui.splash

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.TestConference
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDatabase
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import com.ixbetro.xproject.ui.main.MainActivity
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
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun setUp() = TestConference.start()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun opensMain(splash: SplashActivity) {
        waitUntil(20_000) { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /**
     * Runs select count(*) over the given text, which may carry a where clause such as "speakers
     * where speaker_name is not null"; use closes the cursor.
     */
    private fun count(table: String) = KoinContext.global.get<ConferenceDatabase>().openHelper.readableDatabase
        .query("select count(*) from $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun firstLaunchAcceptsPolicyLoadsConferenceAndOpensMainScreen() {
        val splash = launch()
        val privacy = splash.findViewById<TextView>(R.id.tv_privacy)
        val continueButton = splash.findViewById<View>(R.id.btn_continue)
        // On a first launch, both the button and the policy text are shown; the policy has exactly
        // one https link and is clickable through LinkMovementMethod.
        waitUntil { continueButton.visibility == View.VISIBLE && privacy.visibility == View.VISIBLE }
        assertTrue(privacy.movementMethod is LinkMovementMethod)
        val link = (privacy.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }.single()
        assertTrue(link.url.startsWith("https://"))

        // Loading runs before the policy is accepted: companies arrive while the splash waits for
        // Continue. The splash finishes only after the click, which also stores the acceptance.
        waitUntil(20_000) { count("companies") > 0 }
        assertFalse(splash.isFinishing)
        continueButton.performClick()
        opensMain(splash)
        assertTrue(MainPreferences(RuntimeEnvironment.getApplication()).isPrivacyPolicyAccepted)
        // The stored counts are 6 slots, 7 events, 8 speakers with a name, 4 tags, 3 rooms and 3
        // companies.
        assertEquals(
            listOf(6, 7, 8, 4, 3, 3),
            listOf("slots", "events", "speakers where speaker_name is not null", "tags", "rooms", "companies").map { count(it) }
        )
    }

    @Test
    fun loadShowsProgressThenReloadOnErrorThatRetriesWhenServerIsBack() {
        TestConference.acceptPolicy()
        // The port is kept so a silent socket can bind to it once the server is stopped; meanwhile
        // the progress bar shows and the reload button stays hidden.
        val port = TestConference.server.port()
        TestConference.stop()
        // Takes the connections but never answers: the load hangs until the socket closes (then fails)
        val silent = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        val splash = launch()
        val progress = splash.findViewById<View>(R.id.progressBar)
        val reload = splash.findViewById<View>(R.id.btn_reload)
        try {
            waitUntil { progress.visibility == View.VISIBLE }
            assertEquals(View.INVISIBLE, reload.visibility)
            // Closing the socket makes the load fail: reload shows, progress hides and the splash
            // stays open.
            silent.close()
            waitUntil(20_000) { reload.visibility == View.VISIBLE }
            assertEquals(View.INVISIBLE, progress.visibility)
            assertFalse(splash.isFinishing)
        } finally {
            // Closing an already closed ServerSocket does nothing, and the server is back before
            // reload is pressed, so the retry loads all six slots.
            silent.close()
            TestConference.start()
        }
        reload.performClick()
        opensMain(splash)
        assertEquals(6, count("slots"))
    }

    @Test
    fun failedCheckOfStoredDataOffersReload() {
        TestConference.acceptPolicy()
        // With the policy accepted and the slots table dropped, the splash's check of stored data
        // fails and it offers reload.
        TestConference.dropSlots()
        val splash = launch()
        waitUntil { splash.findViewById<View>(R.id.btn_reload).visibility == View.VISIBLE }
    }

    @Test
    fun relaunchWithDataSkipsLoadAndOpensMainScreen() {
        TestConference.acceptPolicy()
        opensMain(launch())
        // The second launch must send no request other than for images, so stored data skips the
        // load.
        val before = TestConference.server.requests().filterNot { it.startsWith("/images/") }

        opensMain(launch())
        assertEquals(before, TestConference.server.requests().filterNot { it.startsWith("/images/") })
    }
}
