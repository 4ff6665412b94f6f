/*
 * Paged adapter for the speaker list. PagedListAdapter diffs each submitted list against the
 * previous one using DIFF, and each holder gets the optional click callback once, when it is
 * created.
 */
package com.ixbetro.xproject.ui.speakers.list

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.utils.view.inflateWithInnerContext

class SpeakersAdapter(private val callback: SpeakerViewHolder.Callback? = null) :
    PagedListAdapter<SpeakerListItem, SpeakerViewHolder>(DIFF) {

    /**
     * The listener is set per holder at creation, not on every bind; without a callback holders
     * get none.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder =
        SpeakerViewHolder(parent.inflateWithInnerContext(R.layout.li_speaker))
            .also { holder -> callback?.let { holder.setListener(it) } }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        // getItem gives null for placeholder rows of pages not loaded yet; such rows stay unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SpeakerListItem>() {
            // Equal speaker_uuid means the same row, so an edited speaker is redrawn in place
            // instead of being removed and reinserted.
            override fun areItemsTheSame(oldItem: SpeakerListItem, newItem: SpeakerListItem) =
                oldItem.speaker_uuid == newItem.speaker_uuid

            // Rows of the same speaker are rebound only when equals reports a difference.
            override fun areContentsTheSame(oldItem: SpeakerListItem, newItem: SpeakerListItem) = oldItem == newItem
        }
    }
}
