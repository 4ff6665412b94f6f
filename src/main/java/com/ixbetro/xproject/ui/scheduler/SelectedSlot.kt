/*
 * Binds a schedule slot that holds a chosen event: the room and event names, a horizontal row of
 * the event's tags, and a tap that opens the event's details.
 */
package com.ixbetro.xproject.ui.scheduler

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.ixbetro.xproject.ui.search.TagsAdapter

import kotlinx.android.synthetic.main.li_selected_slot.*

/**
 * Холдер для слота с ивентом из расписания
 */
class SelectedSlot(view: View) : SlotViewHolder(view) {
    private val adapter = TagsAdapter()

    override fun configure() {
        tv_room_name.text = slotItem.room_title
        tv_event_name.text = slotItem.event_name
        tv_room_name.visibility = View.VISIBLE
        // A null tag array is passed on as an empty one.
        adapter.addData(slotItem.event_tags ?: arrayOf())
        itemView.setOnClickListener {
            EventDetailActivity.start(itemView.context, slotItem.slot_event_uuid)
        }
    }

    // Runs after the base constructor, so containerView is already set and the synthetic
    // tags_recycler lookup can find its view.
    init {
        tags_recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        tags_recycler.adapter = adapter
    }
}
