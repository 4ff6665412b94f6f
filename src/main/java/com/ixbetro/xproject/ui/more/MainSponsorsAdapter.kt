/*
 * RecyclerView adapter that lists organizers and partners, each row showing its type name and a
 * logo whose content description is the title. addData swaps in a new list and redraws everything,
 * and holders load the logo with Picasso or clear it when the url is empty.
 */
package com.ixbetro.xproject.ui.more

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners
import com.ixbetro.xproject.utils.view.inflateWithInnerContext
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.li_sponsor.*

class MainSponsorsAdapter : RecyclerView.Adapter<MainSponsorsAdapter.SponsorHolder>() {

    private val sponsors = mutableListOf<OrganizersAndPartners>()

    fun addData(list: List<OrganizersAndPartners>) {
        sponsors.clear()
        sponsors.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SponsorHolder(parent.inflateWithInnerContext(R.layout.li_sponsor))

    override fun onBindViewHolder(holder: SponsorHolder, position: Int) = holder.bind(sponsors[position])

    override fun getItemCount() = sponsors.size

    class SponsorHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: OrganizersAndPartners) {
            tv_sponsor_type.text = item.typeName
            iv_sponsor_logo.contentDescription = item.title
            // A recycled row still holds its previous logo and request, so an empty url cancels
            // the request and clears the drawable; MoreTest checks that such a row shows no image.
            if (item.imageUrl.isNotEmpty()) {
                Picasso.with(itemView.context).load(item.imageUrl).into(iv_sponsor_logo)
            } else {
                Picasso.with(itemView.context).cancelRequest(iv_sponsor_logo)
                iv_sponsor_logo.setImageDrawable(null)
            }
        }
    }
}
