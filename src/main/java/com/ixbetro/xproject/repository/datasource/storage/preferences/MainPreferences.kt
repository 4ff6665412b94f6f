/*
 * Stores the conference info and the privacy-policy flag in the app's default SharedPreferences,
 * which are opened lazily on first use. The conference string goes through the private write/read
 * helpers under one key. The flag is stored under its own key and reads as false until it is set.
 */
package com.ixbetro.xproject.repository.datasource.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class MainPreferences(context: Context) {
    val source: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    fun writeInfoAboutConference(serialized: String) = write(keyInfoAboutConference, serialized)

    fun getInfoAboutConference(): String = read(keyInfoAboutConference)

    var isPrivacyPolicyAccepted
        get() = source.getBoolean(keyIsPrivacyPolicyAccepted, false)

        set(value) {
            source.edit().apply {
                putBoolean(keyIsPrivacyPolicyAccepted, value)
                apply()
            }
        }

    // Common methods for read/write
    private fun write(key: String, serialized: String) {
        source.edit().putString(key, serialized).apply()
    }

    /**
     * Returns an empty string when nothing has been written yet.
     */
    private fun read(key: String): String = source.getString(key, "")!!

    private val keyInfoAboutConference = "key_about_conference"
    private val keyIsPrivacyPolicyAccepted = "key.isPrivacyPolicyAccepted"
}
