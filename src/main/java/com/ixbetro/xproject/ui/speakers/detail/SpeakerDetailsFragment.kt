/*
 * Speaker detail screen. It reads the speaker id from its arguments, gets a SpeakerViewModel built
 * with that id, and wires two lists: the speaker's contacts in a horizontal row and their events
 * below. View model observers fill the header and both adapters. Taps on an event or a contact
 * come back through the two callback interfaces and are logged to analytics before the event
 * screen or a web page opens.
 */
package com.ixbetro.xproject.ui.speakers.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.ixbetro.xproject.ui.events.list.BaseEventViewHolder
import com.ixbetro.xproject.ui.events.list.EventsAdapter
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import com.ixbetro.xproject.utils.view.CircleTransformation
import com.ixbetro.xproject.utils.view.SafeObserver
import com.ixbetro.xproject.utils.view.openWebPage
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fr_speaker_details.view.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SpeakerDetailsFragment : AnalyticsFragment(), BaseEventViewHolder.Callback,
    ContactsAdapter.ContactHolder.OnContactClickListener {

    companion object {
        fun newInstance(args: Bundle?) = SpeakerDetailsFragment().apply { arguments = args }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fr_speaker_details, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument becomes an empty id, which is still passed to the view model.
        val speakerId = arguments?.getString(SpeakerDetailsActivity.ARG_SPEAKER_ID) ?: ""
        val viewModel: SpeakerViewModel = getViewModel { parametersOf(speakerId) }
        // Setup runs in onActivityCreated, after onCreateView, so the inflated view exists and
        // requireView returns it.
        val view = requireView()

        val contactsAdapter = ContactsAdapter(this)
        view.rv_contacts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view.rv_contacts.adapter = contactsAdapter
        val eventsAdapter = EventsAdapter(EventsAdapter.ITEM_ON_SPEAKER_DETAILS, this)
        view.events_container.layoutManager = LinearLayoutManager(context)
        view.events_container.adapter = eventsAdapter

        // Observers are tied to the fragment's lifecycle, and SafeObserver drops null values, so
        // the header is filled only once a speaker exists.
        viewModel.speaker.observe(this, SafeObserver { speaker ->
            view.tv_speaker_name.text = speaker.name
            view.tv_speaker_position.text = speaker.position
            view.text_about_speaker.text = speaker.bio
            // With an empty photo url no request is made and the image view keeps what it already
            // showed.
            if (speaker.photo_url.isNotEmpty()) {
                Picasso.with(context).load(speaker.photo_url).transform(CircleTransformation()).into(view.image_speaker)
            }
            contactsAdapter.submitList(speaker.contacts)
        })
        viewModel.events.observe(this, SafeObserver { eventsAdapter.submitList(it) })
        view.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun onClick(eventId: String) {
        // Taps that arrive while the fragment has no context are ignored, so neither analytics nor
        // navigation runs.
        context?.let {
            analytics.log("open_event_from_speaker_details")
            EventDetailActivity.start(it, eventId)
        }
    }

    override fun onContactClick(webLink: String) {
        context?.let {
            analytics.log("open_contact_link")
            openWebPage(it, webLink)
        }
    }
}
