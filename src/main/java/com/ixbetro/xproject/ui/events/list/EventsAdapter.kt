/*
 * Adapter that inflates a single layout, chosen by type, for every row, ignoring viewType, and
 * builds the holder that matches it. It keeps its own list of events and marks the live event by
 * rewriting each item's event_is_now flag, notifying only the rows that change.
 */
package com.ixbetro.xproject.ui.events.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.utils.view.inflateWithInnerContext

/**
 * type is both a layout resource id and the holder selector, so it must be one of the four
 * constants below.
 */
class EventsAdapter(private val type: Int = ITEM_ON_EVENTS,
                    private val listener: BaseEventViewHolder.Callback? = null) : RecyclerView.Adapter<BaseEventViewHolder>() {

    private val events: MutableList<EventItem> = mutableListOf()
    /**
     * Lazy, so it is created only when the first EventViewHolder needs it.
     */
    private val pool: RecyclerView.RecycledViewPool by lazy { RecyclerView.RecycledViewPool() }
    private var liveEventId: String? = null

    companion object {
        const val ITEM_ON_EVENTS = R.layout.li_event
        const val ITEM_ON_SEARCH = R.layout.li_event_on_search
        const val ITEM_ON_PLANNING_CARD = R.layout.li_event_on_planning_card
        const val ITEM_ON_SPEAKER_DETAILS = R.layout.li_event_on_speaker_details
    }

    override fun getItemCount(): Int = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEventViewHolder {
        val view = parent.inflateWithInnerContext(type)
        val holder = when (type) {
            ITEM_ON_EVENTS -> EventViewHolder(view, pool)
            ITEM_ON_SEARCH -> EventOnSearchViewHolder(view)
            ITEM_ON_PLANNING_CARD -> EventOnPlanningCardViewHolder(view)
            ITEM_ON_SPEAKER_DETAILS -> EventsOfSpeakerViewHolder(view)
            else -> throw IllegalArgumentException("Wrong type of event view holder")
        }
        if (null != listener) holder.setListener(listener)

        return holder
    }

    override fun onBindViewHolder(holder: BaseEventViewHolder, position: Int) {
        holder.bind(events[position])
    }

    fun submitList(list: List<EventItem>?) {
        // A null or empty list returns early, so the previous rows stay on screen.
        if (list.isNullOrEmpty()){
            return
        }

        events.clear()
        events.addAll(list)

        // New items carry their own flags, so the stored live id is applied to them again before
        // the full refresh.
        updateLiveEvent()
        notifyDataSetChanged()
    }

    fun setLiveEvent(newLiveEventId: String){
        liveEventId = newLiveEventId
        updateLiveEvent()
    }

    /**
     * Example: rows A (live) and B with liveEventId "B": A becomes false and is notified, then B
     * becomes true and is notified. A row already matching the id is cleared and set again, so it
     * is notified twice. The flags are written on the EventItem objects themselves.
     */
    private fun updateLiveEvent(){
        events.forEachIndexed { index, eventItem ->
            if (eventItem.event_is_now){
                eventItem.event_is_now = false
                notifyItemChanged(index)
            }

            if (eventItem.event_uuid == liveEventId){
                eventItem.event_is_now = true
                notifyItemChanged(index)
            }
        }
    }

}
