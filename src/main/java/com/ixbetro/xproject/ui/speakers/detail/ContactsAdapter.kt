/*
 * Horizontal list of a speaker's contacts. submitList replaces the items and redraws them, and
 * each holder shows either a remote image or a generic link icon with the raw value as a label.
 * Taps go to the OnContactClickListener given at construction, which every holder shares.
 */
package com.ixbetro.xproject.ui.speakers.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.ContactItem
import com.ixbetro.xproject.utils.view.inflateWithInnerContext
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.li_contact.*

/**
 * Contacts as icons: a company logo by its url, a link by its kind (sid)
 */
class ContactsAdapter(private val listener: ContactHolder.OnContactClickListener) :
    RecyclerView.Adapter<ContactsAdapter.ContactHolder>() {

    private val contacts = mutableListOf<ContactItem>()

    fun submitList(list: List<ContactItem>) {
        contacts.clear()
        contacts.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactHolder(parent.inflateWithInnerContext(R.layout.li_contact), listener)

    override fun onBindViewHolder(holder: ContactHolder, position: Int) = holder.bind(contacts[position])

    override fun getItemCount() = contacts.size

    class ContactHolder(override val containerView: View, private val listener: OnContactClickListener) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: ContactItem) {
            iv_contact.contentDescription = item.image
            // Only values starting with http are loaded as images. Null or any other value falls
            // to the icon branch, so a non-URL value shows the link icon with that value as its
            // text.
            if (item.image?.startsWith("http") == true) {
                Picasso.with(itemView.context).load(item.image).into(iv_contact)
                // The label is cleared in the image branch because a recycled row may still hold a
                // previous contact's text.
                tv_contact.text = null
            } else {
                iv_contact.setImageResource(R.drawable.ic_link)
                tv_contact.text = item.image
            }
            // A contact without a url ignores taps, so the listener is never called with null.
            itemView.setOnClickListener { item.url?.let { listener.onContactClick(it) } }
        }

        interface OnContactClickListener {
            fun onContactClick(webLink: String)
        }
    }
}
