/*
 * Robolectric test of the launch path. With the policy accepted, the splash activity loads the
 * conference from the test server and starts the main activity, which then shows the room tabs.
 * setUp starts the server before any activity reads the API url.
 */
package com.ixbetro.xproject

import com.google.android.material.tabs.TabLayout
import com.ixbetro.xproject.ui.main.MainActivity
import com.ixbetro.xproject.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = TestConference.start()

    @Test
    fun launcherLoadsConferenceAndOpensMainScreen() {
        TestConference.acceptPolicy()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Waiting for isFinishing lets the splash's background work run before its started intent
        // is read.
        waitUntil { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        waitUntil { tabs.tabCount == 2 }
        assertEquals("Main Hall", tabs.getTabAt(0)!!.text)
        // The server recorded a request to the companies path, which shows the data came over the
        // network.
        assertTrue(TestConference.server.requests().any { it.startsWith("/companies") })
    }
}
