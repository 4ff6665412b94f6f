/*
 * Forwards named events to Firebase Analytics only while the send-statistics preference allows it.
 */
package com.ixbetro.xproject.ui

import android.os.Bundle
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import com.google.firebase.analytics.FirebaseAnalytics

class Analytics(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mainPreferences: MainPreferences
) {

    /**
     * Re-read on each log call, so a change applies at once; an unset preference means enabled.
     */
    private val isAvailable
        get() = mainPreferences.source.getBoolean("pref_key_send_statistics", true)

    fun log(eventName: String, params: Bundle = Bundle.EMPTY) {
        if (isAvailable) {
            firebaseAnalytics.logEvent(eventName, params)
        }
    }
}
