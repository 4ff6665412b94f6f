/*
 * Shows one speaker's details on a card. The event id and page position come from the arguments
 * that newInstance stores, so create the fragment through newInstance. Once the activity exists,
 * it sets up a horizontal contacts list. It then observes the speaker's info, looked up by event
 * id and position, and fills the photo, texts and contacts each time a value arrives. The floating
 * button acts as back navigation.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.speakers.detail.ContactsAdapter
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import com.ixbetro.xproject.utils.view.CircleTransformation
import com.ixbetro.xproject.utils.view.GrayscaleTransformation
import com.ixbetro.xproject.utils.view.SafeObserver
import com.ixbetro.xproject.utils.view.openWebPage
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fr_speaker_on_card.view.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SpeakerCardFragment : AnalyticsFragment() {

    /**
     * The view model is scoped to the host activity, so every card page and the pager share one
     * ChooserViewModel instance.
     */
    val viewModel: ChooserViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fr_speaker_on_card, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val contactsAdapter =
            ContactsAdapter(object : ContactsAdapter.ContactHolder.OnContactClickListener {
                override fun onContactClick(webLink: String) {
                    analytics.log("open_contact_link")
                    // Context is null once the fragment is detached; in that case the link is not
                    // opened.
                    context?.let { openWebPage(it, webLink) }
                }
            })
        // The view is non-null here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        view!!.rv_contacts.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view!!.rv_contacts.adapter = contactsAdapter

        arguments?.let {
            // The cast throws if the fragment was built without an event id.
            val eventId = it.getString(ARG_EVENT_ID) as String
            // If the position key is missing, getInt returns 0, so the first speaker is shown.
            val currentPage = it.getInt(ARG_POSITION)

            // If getSpeakerInfo returns null, no observer is attached and the card keeps its
            // unfilled layout; the observer is tied to this fragment's lifecycle.
            viewModel.getSpeakerInfo(eventId, currentPage)?.observe(this,
                SafeObserver {
                    // The transformations apply in list order: the photo is cropped to a circle,
                    // then turned grey.
                    Picasso.with(context)
                        .load(it.photo_url)
                        .transform(listOf(CircleTransformation(), GrayscaleTransformation()))
                        .into(view!!.image_speaker)
                    view!!.tv_speaker_name.text = it.name
                    view!!.tv_speaker_position.text = it.position
                    view!!.text_about_speaker.text = it.bio
                    contactsAdapter.submitList(it.contacts)
                    // The contacts section is made visible only after speaker data has arrived.
                    view!!.contacts.visibility = View.VISIBLE
                }
            )
        }

        view!!.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
    }

    companion object {
        private const val ARG_EVENT_ID = "ARG_EVENT_ID"
        private const val ARG_POSITION = "ARG_CURRENT_POSITION"

        fun newInstance(eventId: String, position: Int) =
            SpeakerCardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EVENT_ID, eventId)
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
