/*
 * Shows every event of the chosen slot as a list card inside the event pager, and a tap moves the
 * pager to that event's detail card. It observes the shared view model's events, sets the header
 * to the planned start or an on-air label, then submits the list. The click listener is attached
 * once during configure.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.events.list.EventOnPlanningCardViewHolder
import com.ixbetro.xproject.ui.events.list.EventsAdapter
import com.ixbetro.xproject.utils.fragment.RecyclerFragment
import com.ixbetro.xproject.utils.view.RecyclerItemClickListener
import com.ixbetro.xproject.utils.view.toTime

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventsListCardFragment:RecyclerFragment<EventOnPlanningCardViewHolder>() {

    val viewModel by sharedViewModel<ChooserViewModel>()

    override val adapter: EventsAdapter = EventsAdapter(R.layout.li_event_on_planning_card)

    override val layout: Int = R.layout.fr_events_list_on_card

    override fun configure() {
        viewModel.events.observe(this, Observer { events->
            val start = events?.get(0)?.event_start
            // The shouldShow flag picks the planned-time title over the on-air label.
            requireView().findViewById<TextView>(R.id.tv_planned_time).text = if (viewModel.shouldShow) {
                getString(R.string.planning_card_title, start?.toTime())
            } else {
                getString(R.string.label_on_air)
            }
            adapter.submitList(events)
        })
        // The parent cast below relies on this card living in EventsCardPagerFragment's child
        // pager.
        requireView().findViewById<RecyclerView>(R.id.recycler).addOnItemTouchListener(
            RecyclerItemClickListener(object : RecyclerItemClickListener.OnItemClickListener {
                override fun onSingleClick(position: Int) {
                    // The list card itself occupies page 0 of the parent pager
                    val parent = parentFragment as EventsCardPagerFragment
                    // Example: tapping row 0 selects page 1, the detail card for event 0.
                    parent.scrollTo(position + 1)
                }

                override fun onLongClick(position: Int) {
                    // ignore
                }
            }))
    }

    companion object {
        fun newInstance() = EventsListCardFragment()
    }

}
