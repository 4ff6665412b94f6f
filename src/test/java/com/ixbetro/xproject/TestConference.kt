package com.ixbetro.xproject

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDatabase
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.koin.core.KoinContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stub.ConferenceServer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in conference server on loopback, shared by the tests of one JVM: the app reads its base URL
 * (system property xproject.api.url) once, so a restarted server takes the same port again.
 */
object TestConference {
    val server = ConferenceServer(File("stubs/conference.json"))
    /**
     * Zero on the first start lets the server pick a free port. Later starts reuse that port, so
     * the URL the app already read stays valid.
     */
    private var port = 0
    private var running = false

    fun start() {
        // Calling start twice does nothing, so every test's setUp can call it.
        if (running) return
        // The property is set before the app can read it.
        System.setProperty("xproject.api.url", server.start(port))
        port = server.port()
        running = true
    }

    fun stop() {
        server.stop()
        running = false
    }

    /** The splash's initial load, run directly. */
    fun loadConference() {
        // Blocks until the load completes. An error is rethrown here, and a load that emits
        // nothing throws too.
        KoinContext.global.get<Repository>().initLoadObservable.blockingLast()
    }

    /** Storage that fails: the table of the schedule's slots is gone. */
    fun dropSlots() = KoinContext.global.get<ConferenceDatabase>().openHelper.writableDatabase.execSQL("drop table slots")

    fun acceptPolicy() {
        MainPreferences(RuntimeEnvironment.getApplication()).isPrivacyPolicyAccepted = true
    }
}

/** Runs the main looper until the condition holds; background work (Room, network) goes on meanwhile. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // A timeout throws IllegalStateException from check.
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling runs the tasks posted to the main thread, including LiveData posts.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Checked after the condition, so a condition met on the last pass still succeeds.
        check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
        // The short sleep lets background threads make progress between checks.
        Thread.sleep(20)
    }
}

/**
 * Runs [action], whose work fails, until the app has logged [failures] failures under [tag]; a failure that reaches
 * RxJava's global handler instead (a crash on a device) fails the test.
 */
fun failsWithoutCrash(tag: String, failures: Int = 1, action: () -> Unit) {
    val crashes = CopyOnWriteArrayList<Throwable>()
    // The global handler collects errors only within this call. The finally block restores the
    // default, so later tests crash as usual.
    RxJavaPlugins.setErrorHandler { crashes += it }
    try {
        action()
        // Stops at the first crash, or once the tag has logged at least the expected number of
        // failures.
        waitUntil { crashes.isNotEmpty() || ShadowLog.getLogsForTag(tag).size >= failures }
        // Comparing with an empty list shows any crashes in the failure message.
        assertEquals(emptyList<Throwable>(), crashes.toList())
    } finally {
        RxJavaPlugins.setErrorHandler(null)
    }
}
