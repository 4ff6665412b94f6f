/*
 * Displays one page of the event card pager: the event at a given index in the shared
 * ChooserViewModel's events list. The index comes in through the arguments. onActivityCreated
 * shows or hides the add button according to shouldShow, then observes the events list to fill in
 * the title, time and room, description and tags. After that it observes the speaker list for the
 * event. The add button stores the event in the slot once its id is known, and speaker taps go to
 * the hosting activity through OnSpeakerClickListener.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.ui.search.TagsAdapter
import com.ixbetro.xproject.ui.speakers.list.SpeakersAdapter
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import com.ixbetro.xproject.utils.view.RecyclerItemClickListener
import com.ixbetro.xproject.utils.view.SafeObserver
import com.ixbetro.xproject.utils.view.toTime
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventDetailCardFragment : AnalyticsFragment() {

    companion object {
        const val ARG_POSITION = "ARG_POSITION"

        /**
         * The position is an index into the view model's events list, not an event id.
         */
        fun newInstance(position: Int): EventDetailCardFragment {
            val fragment = EventDetailCardFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
            }
            return fragment
        }
    }

    /**
     * Shared with the hosting activity, so this card works on the same instance the activity built
     * with the slot parameters.
     */
    val viewModel: ChooserViewModel by sharedViewModel()

    /**
     * Set only when the event at this position arrives; the add button checks isInitialized before
     * using it.
     */
    lateinit var eventId: String

    /**
     * Kept so that each new speaker list replaces the previous click listener instead of adding
     * another.
     */
    private var speakerClickListener: RecyclerView.OnItemTouchListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fr_event_on_card, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the arguments are null, the whole setup is skipped and the card stays blank.
        arguments?.let {
            if (viewModel.shouldShow) {
                requireView().findViewById<FloatingActionButton>(R.id.fab).show()
            } else {
                requireView().findViewById<FloatingActionButton>(R.id.fab).hide()
                // The label next to the button is hidden along with it.
                requireView().findViewById<View>(R.id.tv_fab).visibility = View.GONE
            }
            val position = it.getInt(ARG_POSITION)
            viewModel.events.observe(this, SafeObserver {
                // The list can be shorter than the page index; for example, with 2 events,
                // position 2 leaves the card empty.
                val event: EventItem? = if (position < it.size) it[position] else null
                if (event != null) {
                    eventId = event.event_uuid
                    requireView().findViewById<TextView>(R.id.tv_event).text = event.event_name
                    requireView().findViewById<TextView>(R.id.tv_room).text =
                        if (event.event_is_special) {
                            toTime(event.event_start)
                        } else {
                            getString(
                                R.string.room_with_time,
                                toTime(event.event_start),
                                event.room_title
                            )
                        }
                    requireView().findViewById<TextView>(R.id.tv_event_info).text =
                        event.event_description
                    // A new tags adapter is built on every emission of the events list.
                    with(requireView().findViewById<RecyclerView>(R.id.tags)) {
                        adapter =
                            TagsAdapter(R.layout.chip_tag_disabled_appbar).apply {
                                addData(event.event_tags)
                            }
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }
                    // This must run after eventId is assigned, because the speaker list is looked
                    // up by that id.
                    observeSpeakersList()
                }
            })
            requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                // Taps made before the event has loaded are ignored.
                if (::eventId.isInitialized) viewModel.addEventToSlot(eventId)
            }
        }
    }

    /**
     * Покажем список спикеров
     */
    internal fun observeSpeakersList() {
        // Nothing is observed if the view model has no list for this event; each emission rebuilds
        // the adapter with the new list.
        viewModel.getSpeakersOfEvent(eventId)?.observe(this, SafeObserver { list ->
            with(requireView().findViewById<RecyclerView>(R.id.speakers_container)) {
                adapter = SpeakersAdapter().apply {
                    submitList(list)
                }
                layoutManager = LinearLayoutManager(context)
                // Removes the listener from the previous emission before adding a new one.
                speakerClickListener?.let { removeOnItemTouchListener(it) }
                addOnItemTouchListener(
                    RecyclerItemClickListener(object :
                        RecyclerItemClickListener.OnItemClickListener {
                        // The host context must implement OnSpeakerClickListener; the count falls
                        // back to 0 when the list is null.
                        override fun onSingleClick(position: Int) {
                            (context as OnSpeakerClickListener)
                                .onSpeakerClick(eventId, list?.size ?: 0, position)
                        }

                        override fun onLongClick(position: Int) {
                        }
                    }).also { speakerClickListener = it })
            }
        })
    }

    /**
     * Implemented by the hosting activity to open the speaker cards for the tapped speaker.
     */
    interface OnSpeakerClickListener {

        fun onSpeakerClick(eventId: String, count: Int, position: Int)
    }
}
