/*
 * Binds one tag to a Chip view, showing its name and selected flag and wiring optional listeners.
 * A toggle writes the new state back into the bound TagItem before passing it on, and a click
 * reports the tag's uuid.
 */
package com.ixbetro.xproject.ui.search

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem
import com.google.android.material.chip.Chip

class TagHolder (itemView: View, private val checkedListener: CompoundButton.OnCheckedChangeListener? = null, private val clickListener: TagHolder.Callback? = null) :
    RecyclerView.ViewHolder(itemView) {

    private lateinit var tagItem: TagItem

    fun bind(item: TagItem) {
        tagItem = item
        val chip = itemView as Chip
        // Clearing the old listener first keeps the isChecked assignment below from firing the
        // listener of this holder's previous item.
        chip.setOnCheckedChangeListener(null)
        chip.apply {
            tag = item.tag_uuid
            text = item.tag_name
            isChecked = item.tag_selected
            if (checkedListener != null) {
                setOnCheckedChangeListener { buttonView, isChecked ->
                    this@TagHolder.tagItem.tag_selected = isChecked
                    checkedListener.onCheckedChanged(buttonView, isChecked)
                }
            }
            if (clickListener != null) {
                setOnClickListener {
                    clickListener.onClick(item.tag_uuid)
                }
            }
        }
    }

    interface Callback {
        fun onClick(tagUuid: String)
    }
}
