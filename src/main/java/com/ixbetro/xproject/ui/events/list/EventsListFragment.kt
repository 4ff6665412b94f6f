/*
 * Shows the events of one room. newInstance stores the room id in the arguments, configure reads
 * it to get a view model scoped to that room, and the view model's events and live event id are
 * forwarded to the adapter. A row click opens the event detail screen.
 */
package com.ixbetro.xproject.ui.events.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.ixbetro.xproject.ui.events.pager.RecyclerViewPoolOwner
import com.ixbetro.xproject.utils.fragment.RecyclerFragment
import com.ixbetro.xproject.utils.view.SafeObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class EventsListFragment : RecyclerFragment<EventViewHolder>(), BaseEventViewHolder.Callback {

    private lateinit var viewModel: EventsListViewModel
    override val adapter: EventsAdapter = EventsAdapter(listener = this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // the parent pager shares one view pool between all room lists
        val pool = (parentFragment as RecyclerViewPoolOwner).obtainPool()
        // The cast throws if the parent fragment is not a RecyclerViewPoolOwner; this pool serves
        // the outer list's rows, not the tag chips.
        view.findViewById<RecyclerView>(R.id.recycler).setRecycledViewPool(pool)
    }

    override fun configure() {
        // Casting to a non-null String throws if the argument is missing, so the fragment must be
        // created through newInstance.
        val roomId = arguments?.getString(ARG_ROOM_ID) as String
        viewModel= getViewModel { parametersOf(roomId) }

        // Observing with the fragment as lifecycle owner stops updates once it is destroyed; a
        // null or empty list leaves the current rows in place.
        viewModel.events.observe(this, Observer {
            adapter.submitList(it)
        })

        viewModel.liveEventId.observe(this, SafeObserver {
            adapter.setLiveEvent(it)
        })
    }

    override fun onClick(eventId: String) {
        // Once the fragment is detached, context is null and the click is dropped without logging
        // or navigating.
        context?.let {
            analytics.log("open_event_details_from_list")
            EventDetailActivity.start(it, eventId)
        }
    }

    companion object {

        const val ARG_ROOM_ID = "ARG_ROOM_ID"

        /**
         * The room id goes into the arguments, not a field, so configure can read it again when
         * the fragment is recreated.
         */
        fun newInstance(roomId: String): EventsListFragment {
            return EventsListFragment().apply {
                val args = Bundle()
                args.putString(ARG_ROOM_ID, roomId)
                arguments = args
            }
        }
    }
}
