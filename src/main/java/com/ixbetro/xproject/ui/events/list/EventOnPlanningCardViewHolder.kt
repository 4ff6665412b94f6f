/*
 * Planning-card row that also shows the room title, draws tags with the disabled chip layout, and
 * never calls animateTime, so its time colour stays static.
 */
package com.ixbetro.xproject.ui.events.list

import android.view.View
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.ui.search.TagsAdapter
import kotlinx.android.synthetic.main.li_event_on_planning_card.*

class EventOnPlanningCardViewHolder(itemView: View) : BaseEventViewHolder(itemView) {

    init {
        tv_room_name.visibility = View.VISIBLE
        // The base init already attached the default adapter, so the replacement must be attached
        // to tags_recycler again.
        adapter = TagsAdapter(R.layout.chip_tag_disabled)
        tags_recycler.adapter = adapter
    }

    override fun bind(item: EventItem) {
        super.bind(item)
        tv_room_name.text = item.room_title
    }
}
