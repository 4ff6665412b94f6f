/*
 * Hosts EventDetailFragment and passes the launching Intent's extras, which carry the event id,
 * straight through as the fragment's arguments.
 */
package com.ixbetro.xproject.ui.events.detail

import android.content.Context
import android.content.Intent
import com.ixbetro.xproject.utils.activity.SingleFragmentActivity
import com.ixbetro.xproject.utils.view.emptyString

class EventDetailActivity : SingleFragmentActivity() {

    companion object {
        const val ARG_EVENT_ID: String = "event_id"

        fun start(context: Context, eventId: String?) {
            val intent = Intent(context, EventDetailActivity::class.java)
            // A null id is replaced with emptyString() before being stored under ARG_EVENT_ID.
            intent.putExtra(ARG_EVENT_ID, eventId ?: emptyString())
            context.startActivity(intent)
        }
    }

    override fun getFragment(): EventDetailFragment =
        EventDetailFragment.newInstance(intent.extras)
}
