/*
 * Shows the schedule slots, choosing a row holder from each item's fields, and keeps its own copy
 * of the list in step through submitList and DiffUtil. The live slot is tracked by id: both
 * submitList and setLiveSlot rescan the list, clear every slot_now flag, set the flag on the
 * matching slot and notify each changed row. The context taken at attach time is the one the
 * detail and chooser screens are started with.
 */
package com.ixbetro.xproject.ui.scheduler

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem
import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.ixbetro.xproject.ui.scheduler.chooser.ChooserActivity
import com.ixbetro.xproject.utils.view.emptyString
import com.ixbetro.xproject.utils.view.inflateWithInnerContext

/**
 * Адаптер списка слотов. Оперирует уже подготовленным списком datasource.SlotItem
 */
class SlotsAdapter : RecyclerView.Adapter<SlotViewHolder>() {
    lateinit var context: Context
    private val currentSlots: MutableList<SlotItem> = mutableListOf()
    private var liveSlotId: String = emptyString()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        // The view type is itself a layout resource id, so it can be inflated directly.
        val view: View = parent.inflateWithInnerContext(viewType)
        return when (viewType) {
            R.layout.li_empty_slot_motion -> EmptySlot(view)
            R.layout.li_special_slot -> SpecialSlot(view)
            R.layout.li_selected_slot -> {
                SelectedSlot(view)
            }
            else -> throw IllegalStateException("Cannot recognize type")
        }
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val item = currentSlots[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = currentSlots.size

    override fun getItemViewType(position: Int): Int {
        val item: SlotItem = currentSlots[position]
        // The checks run in order. An item with an event and event_is_special true is special even
        // if it is also mutable. An item with an event that is neither special nor mutable throws.
        return when {
            item.slot_event_uuid == null -> R.layout.li_empty_slot_motion
            item.event_is_special -> R.layout.li_special_slot
            item.slot_is_mutable -> R.layout.li_selected_slot
            else -> throw IllegalStateException("Cannot recognize type")
        }
    }

    fun submitList(newItems: List<SlotItem>) {
        // The diff is computed while currentSlots still holds the old items. The callback reads
        // this same list, so the clear must come after it.
        val result = DiffUtil.calculateDiff(SlotsDiffCallback(currentSlots, newItems), false)
        currentSlots.clear()
        currentSlots.addAll(newItems)
        result.dispatchUpdatesTo(this)
        updateLiveSlot()
    }

    fun setLiveSlot(newLiveSlotId: String) {
        liveSlotId = newLiveSlotId
        updateLiveSlot()
    }

    private fun updateLiveSlot() {
        // The flags are changed on the SlotItem objects themselves, which are the ones passed to
        // submitList. A live slot that stays live gets two change notices.
        currentSlots.forEachIndexed { index, slot ->
            if(slot.slot_now) {
                slot.slot_now = false
                notifyItemChanged(index)
            }
            if(slot.slot_uuid == liveSlotId) {
                slot.slot_now = true
                notifyItemChanged(index)
            }
        }
    }

    fun openDetailsForItemAt(position: Int) {
        when(getItemViewType(position)) {
            R.layout.li_empty_slot_motion -> {
                ChooserActivity.start(context, currentSlots[position].slot_uuid)
            }
            R.layout.li_selected_slot, R.layout.li_special_slot -> {
                EventDetailActivity.start(context, currentSlots[position].slot_event_uuid)
            }
        }
    }

    /**
     * Gives slot_uuid only for selected rows; empty and special rows give null.
     */
    fun getSlotIdAtPositionOrNull(position: Int): String? {
        val type = getItemViewType(position)
        return if(type == R.layout.li_selected_slot) {
                currentSlots[position].slot_uuid
               } else null
    }
}
