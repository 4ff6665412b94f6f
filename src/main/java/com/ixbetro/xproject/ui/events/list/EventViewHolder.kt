/*
 * Default event row: its tag list shares the adapter's view pool, and each bind sets the start
 * time and updates the live-time animation.
 */
package com.ixbetro.xproject.ui.events.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.utils.view.toTime
import kotlinx.android.synthetic.main.li_event.*

class EventViewHolder(itemView: View, pool: RecyclerView.RecycledViewPool) : BaseEventViewHolder(itemView) {

    init {
        // The same pool is passed to every holder this adapter creates, so their tag lists reuse
        // one another's chip views.
        tags_recycler.setRecycledViewPool(pool)
    }

    override fun bind(item: EventItem) {
        super.bind(item)
        tv_time.text = item.event_start.toTime()
        animateTime()
    }
}
