/*
 * Preference screen inflated from R.xml.preferences; a non-null rootKey opens it at the nested
 * preference screen with that key.
 */
package com.ixbetro.xproject.ui.more

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.ixbetro.xproject.R

/**
 * Settings; "pref_key_send_statistics" switches Analytics on and off
 */
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }
}
