/*
 * View holder for one row of the speaker list. bind stores the speaker's uuid and fills name,
 * position and a circular photo, while setListener installs a click handler that reports the
 * stored uuid.
 */
package com.ixbetro.xproject.ui.speakers.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.utils.view.CircleTransformation
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.li_speaker.*

class SpeakerViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // setListener may be called before bind, but a click must not arrive before the first bind,
    // because reading the uninitialised uuid throws.
    private lateinit var uuid: String

    fun setListener(callback: Callback) {
        itemView.setOnClickListener { callback.onClick(uuid) }
    }

    fun bind(item: SpeakerListItem) {
        uuid = item.speaker_uuid
        tv_speaker_name.text = item.speaker_name
        tv_speaker_position.text = item.speaker_position
        // A photo_url that is null or empty clears the recycled image and cancels its pending
        // load.
        if (!item.photo_url.isNullOrEmpty()) {
            Picasso.with(itemView.context).load(item.photo_url).transform(CircleTransformation()).into(image_speaker)
        } else {
            Picasso.with(itemView.context).cancelRequest(image_speaker)
            image_speaker.setImageDrawable(null)
        }
    }

    interface Callback {
        fun onClick(uuid: String)
    }
}
