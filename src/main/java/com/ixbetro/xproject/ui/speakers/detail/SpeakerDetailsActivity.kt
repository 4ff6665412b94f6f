/*
 * Speaker detail screen: start puts the speaker id into the launching intent, and getFragment
 * passes all of the intent's extras on to the fragment it hosts.
 */
package com.ixbetro.xproject.ui.speakers.detail

import android.content.Context
import android.content.Intent
import com.ixbetro.xproject.utils.activity.SingleFragmentActivity

class SpeakerDetailsActivity : SingleFragmentActivity() {

    companion object {
        /**
         * Key under which the speaker id travels in the extras.
         */
        const val ARG_SPEAKER_ID = "speaker_id"

        fun start(context: Context, speakerId: String) {
            val intent = Intent(context, SpeakerDetailsActivity::class.java)
            intent.putExtra(ARG_SPEAKER_ID, speakerId)
            context.startActivity(intent)
        }
    }

    override fun getFragment(): SpeakerDetailsFragment =
        SpeakerDetailsFragment.newInstance(intent.extras)
}
