/*
 * Search-result row that adds the room title and start time, draws tags with outlined chips, and
 * starts or resets the live-time animation on every bind.
 */
package com.ixbetro.xproject.ui.events.list

import android.view.View
import android.widget.CompoundButton
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.ui.search.TagsAdapter
import com.ixbetro.xproject.utils.view.toTime
import kotlinx.android.synthetic.main.li_event_on_search.*

class EventOnSearchViewHolder(itemView: View) : BaseEventViewHolder(itemView) {

    init {
        tv_room_name.visibility = View.VISIBLE
        // Replacing the adapter means any checked listener must be set after this init runs, which
        // setCheckedListener does.
        adapter = TagsAdapter(R.layout.chip_tag_outlined)
        tags_recycler.adapter = adapter
    }

    // Passes the listener to the outlined tag chips; null removes it.
    fun setCheckedListener(checkedListener: CompoundButton.OnCheckedChangeListener?) {
        adapter.checkedListener = checkedListener
    }

    override fun bind(item: EventItem) {
        super.bind(item)
        tv_room_name.text = item.room_title
        tv_time.text = item.event_start.toTime()
        animateTime()
    }
}
