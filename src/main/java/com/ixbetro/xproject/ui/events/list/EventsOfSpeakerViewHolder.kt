/*
 * Event row that extends the base holder with a room line showing the start time, plus the room
 * title unless the room is hidden.
 */
package com.ixbetro.xproject.ui.events.list

import android.view.View
import android.widget.TextView

import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.utils.view.toTime

class EventsOfSpeakerViewHolder(itemView: View)  : BaseEventViewHolder(itemView){

    /**
     * Made visible once per holder; bind only changes its text.
     */
    init {
        containerView.findViewById<TextView>(R.id.tv_room_name).visibility = View.VISIBLE
    }

    override fun bind(item: EventItem) {
        super.bind(item)
        // Hidden rooms show the start time alone, keeping their title off screen.
        if (!item.room_is_hidden) {
            containerView.findViewById<TextView>(R.id.tv_room_name).text = itemView.context.getString(
                R.string.room_with_time, item.event_start.toTime(), item.room_title
            )
        } else {
            containerView.findViewById<TextView>(R.id.tv_room_name).text = item.event_start.toTime()
        }
    }
}
