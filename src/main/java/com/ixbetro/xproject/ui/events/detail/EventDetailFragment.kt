/*
 * Shows one event's details. All wiring happens in onActivityCreated: it reads the event id from
 * the arguments, gets an EventViewModel for that id through Koin, and binds the event, speakers
 * and action-button LiveData to the layout. A tap on a speaker row reaches onClick, which logs an
 * analytics event and opens that speaker. The action button asks the view model to put the event
 * into its slot.
 */
package com.ixbetro.xproject.ui.events.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.search.TagsAdapter
import com.ixbetro.xproject.ui.speakers.detail.SpeakerDetailsActivity
import com.ixbetro.xproject.ui.speakers.list.SpeakerViewHolder
import com.ixbetro.xproject.ui.speakers.list.SpeakersAdapter
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import com.ixbetro.xproject.utils.view.SafeObserver
import com.ixbetro.xproject.utils.view.toTime
import com.ixbetro.xproject.utils.view.visibleOrNot
import kotlinx.android.synthetic.main.fr_event_detail.view.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class EventDetailFragment : AnalyticsFragment(), SpeakerViewHolder.Callback {

    /**
     * Assigned in onActivityCreated, and only when arguments are present.
     */
    lateinit var viewModel: EventViewModel

    companion object {
        fun newInstance(args: Bundle?): EventDetailFragment {
            return EventDetailFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fr_event_detail, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, none of the observers, adapters or listeners below are set up and
        // viewModel stays uninitialized.
        arguments?.let { args ->
            val eventId = args.getString(EventDetailActivity.ARG_EVENT_ID) ?: ""
            // The event id is handed to Koin as a parameter, so the view model is built for this
            // event.
            viewModel = getViewModel { parametersOf(eventId) }
            val adapter = SpeakersAdapter(this)
            // Observers are tied to the fragment's lifecycle, so updates stop once it is
            // destroyed.
            viewModel
                .speakers
                .observe(this, SafeObserver {
                    adapter.submitList(it)
                })

            val tagsAdapter = TagsAdapter(R.layout.chip_tag_enabled_appbar)
            viewModel
                .event
                .observe(this, SafeObserver { event ->
                    view!!.tv_event.text = event.event_name
                    // Special events show only the start time; others use room_with_time, which
                    // combines the formatted time and the room title.
                    view!!.tv_room.text = if (event.event_is_special) {
                        toTime(event.event_start)
                    } else {
                        getString(
                            R.string.room_with_time,
                            toTime(event.event_start),
                            event.room_title
                        )
                    }
                    view!!.tv_event_info.text = event.event_description
                    tagsAdapter.addData(event.event_tags)
                })

            viewModel
                .actionBtnState
                .observe(this, SafeObserver { state ->
                    view!!.btn_action.also {
                        // Hidden when the slot is immutable or already holds this event, following
                        // PlanInteractor's mapping.
                        it.visibleOrNot(state.isVisible)
                        it.setText(state.textResId)
                    }
                })
            // Tags scroll horizontally in one row; speakers use a default vertical list.
            view!!.tags.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            view!!.tags.adapter = tagsAdapter
            view!!.speakers_container.layoutManager = LinearLayoutManager(context)
            view!!.speakers_container.adapter = adapter
            view!!.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            view!!.btn_action.setOnClickListener {
                viewModel.addEventToSlot()
            }

        }
    }

    override fun onClick(uuid: String) {
        context?.let {
            // Logged only when the fragment has a context, right before the speaker's details
            // open.
            analytics.log("open_speaker_from_event_details")
            SpeakerDetailsActivity.start(it, uuid)
        }
    }
}
