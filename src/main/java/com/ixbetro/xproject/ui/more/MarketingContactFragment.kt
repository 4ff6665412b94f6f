/*
 * Shows one contact card from the shared contact list and lets the user add that contact to the
 * device address book. newInstance stores a position in the arguments, and onCreateView inflates
 * the card layout. onActivityCreated then reads that position and observes the view model's list.
 * Each emission rebinds the photo, text and button to the entry at that position. The button's
 * listener builds a prefilled contact-insert intent from that same entry.
 */
package com.ixbetro.xproject.ui.more

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ixbetro.xproject.R
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import com.ixbetro.xproject.utils.view.CircleTransformation
import com.ixbetro.xproject.utils.view.GrayscaleTransformation
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fr_speaker_on_card.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MarketingContactFragment : AnalyticsFragment() {

    /**
     * Because the view model is shared, every card and the pager observe the same LiveData, so one
     * repository load feeds all pages.
     */
    val viewModel: MarketingContactsViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fr_speaker_on_card, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, no observer is registered and the card stays unbound.
        arguments?.let {
            // getInt falls back to 0 when the key is missing, so a card created without
            // newInstance shows the first entry.
            val currentPosition = it.getInt(ARG_CONTACT_POSITION)

            // The fragment is the lifecycle owner, so binding happens only while it is started and
            // repeats on every new list.
            viewModel.mainContacts.observe(this, Observer { mainContacts ->
                mainContacts?.get(currentPosition)?.let { contactInfo ->
                    Picasso.with(context).load(contactInfo.photo_url)
                            .transform(listOf(CircleTransformation(), GrayscaleTransformation()))
                            .into(image_speaker)
                    tv_speaker_name.text = contactInfo.name
                    tv_speaker_position.text = contactInfo.position
                    text_about_speaker.text = contactInfo.description
                    // The icon and label are set here rather than in the layout, so they are
                    // applied on every emission.
                    fab.setImageResource(R.drawable.ic_person_add_black_24dp)
                    tv_fab.setText(R.string.label_add_contact)
                    // Opens the system contact editor prefilled with this contact's data
                    fab.setOnClickListener {
                        val addContactIntent = Intent(ContactsContract.Intents.Insert.ACTION)
                        addContactIntent.type = ContactsContract.RawContacts.CONTENT_TYPE
                        addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, contactInfo.name)
                        // The company is a fixed string, not taken from contactInfo.
                        addContactIntent.putExtra(ContactsContract.Intents.Insert.COMPANY, "Example Corp")
                        // Each putExtra replaces any earlier value under the same key, so only the
                        // last entry of each kind survives. For example, phones "a" then "b" yield
                        // only "b". Any contact_sid other than "phone" or "email" is ignored.
                        for (contact in contactInfo.contacts) {
                            when (contact.contact_sid) {
                                "phone" -> {
                                    addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.contact_value)
                                    addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                                }
                                "email" -> {
                                    addContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.contact_value)
                                    addContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                                }
                            }
                        }
                        startActivity(addContactIntent)
                    }
                }
            })
        }
    }

    companion object {
        const val ARG_CONTACT_POSITION = "ARG_CONTACT_POSITION"

        /**
         * The position set here is what onActivityCreated uses to index the shared list.
         */
        fun newInstance(pos: Int): MarketingContactFragment {
            return MarketingContactFragment()
                    .apply {
                        arguments = Bundle().also {
                            it.putInt(ARG_CONTACT_POSITION, pos)
                        }
                    }
        }
    }
}
