/*
 * RecyclerView adapter that shows contacts as rows of name, position and a circular photo. addData
 * replaces the whole list and redraws every row, and each holder binds one MainContactItem,
 * loading its photo through Picasso or clearing the image when there is no url.
 */
package com.ixbetro.xproject.ui.more

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem
import com.ixbetro.xproject.utils.view.CircleTransformation
import com.ixbetro.xproject.utils.view.inflateWithInnerContext
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.li_main_contact.*

class MainContactsAdapter : RecyclerView.Adapter<MainContactsAdapter.ContactHolder>() {

    private val contacts = mutableListOf<MainContactItem>()

    // A null list leaves the adapter empty instead of keeping the old rows, because the clear runs
    // first.
    fun addData(list: List<MainContactItem>?) {
        contacts.clear()
        list?.let { contacts.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactHolder(parent.inflateWithInnerContext(R.layout.li_main_contact))

    override fun onBindViewHolder(holder: ContactHolder, position: Int) = holder.bind(contacts[position])

    override fun getItemCount() = contacts.size

    class ContactHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: MainContactItem) {
            tv_contact_name.text = item.name
            tv_contact_position.text = item.position
            // Rows are recycled, so the empty-url branch cancels any pending load for this view
            // and drops the old bitmap; without it a previous contact's photo could show on this
            // row.
            if (item.photo_url.isNotEmpty()) {
                Picasso.with(itemView.context).load(item.photo_url).transform(CircleTransformation()).into(image_contact)
            } else {
                Picasso.with(itemView.context).cancelRequest(image_contact)
                image_contact.setImageDrawable(null)
            }
        }
    }
}
