/*
 * Tells DiffUtil which slots match across two lists. Two rows are the same slot when slot_uuid
 * matches, and their contents are unchanged when the event uuid matches.
 */
package com.ixbetro.xproject.ui.scheduler

import androidx.recyclerview.widget.DiffUtil

import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem

class SlotsDiffCallback(private val oldSlots: List<SlotItem>, private val newSlots: List<SlotItem>)
    : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldSlots[oldItemPosition].slot_uuid == newSlots[newItemPosition].slot_uuid

    override fun getOldListSize(): Int = oldSlots.size

    override fun getNewListSize(): Int = newSlots.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldSlots[oldItemPosition]
        val newItem = newSlots[newItemPosition]
        // Other fields, such as names, tags or slot_now, are not compared, so changing only those
        // fields produces no change notice from the diff.
        return (oldItem.slot_event_uuid == newItem.slot_event_uuid)
    }

}
