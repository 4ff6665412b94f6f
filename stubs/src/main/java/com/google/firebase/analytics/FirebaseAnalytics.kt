// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not served by any registry
// here): nothing is sent anywhere; each event is written to the Android log (tag "FirebaseAnalytics") instead.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Logs "name {key=value, ...}" (keys sorted; "{}" when there are no params). */
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "$name ${describe(params)}")
    }

    @Suppress("DEPRECATION") // Bundle.get(key): the values have mixed types
    private fun describe(params: Bundle?): String =
        params?.keySet().orEmpty().sorted().joinToString(", ", "{", "}") { "$it=${params!!.get(it)}" }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
