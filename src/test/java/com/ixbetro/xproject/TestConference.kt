package com.ixbetro.xproject

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import org.koin.core.KoinContext
import org.robolectric.Shadows.shadowOf
import stub.ConferenceServer
import java.io.File

/**
 * The stand-in conference server on loopback, shared by the tests of one JVM: the app reads its base URL
 * (system property xproject.api.url) once, so a restarted server takes the same port again.
 */
object TestConference {
    val server = ConferenceServer(File("stubs/conference.json"))
    private var port = 0
    private var running = false

    fun start() {
        if (running) return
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
        KoinContext.global.get<Repository>().initLoadObservable.blockingLast()
    }

    fun acceptPolicy() {
        MainPreferences(RuntimeEnvironment.getApplication()).isPrivacyPolicyAccepted = true
    }
}

/** Runs the main looper until the condition holds; background work (Room, network) goes on meanwhile. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}
