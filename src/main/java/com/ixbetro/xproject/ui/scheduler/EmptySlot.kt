/*
 * Opens the chooser screen for this row's slot, passing the bound item's slot_uuid, when an empty
 * slot row is tapped.
 */
package com.ixbetro.xproject.ui.scheduler

import android.view.View

import com.ixbetro.xproject.ui.scheduler.chooser.ChooserActivity

class EmptySlot(view: View) : SlotViewHolder(view) {
    override fun configure() {
        itemView.setOnClickListener {
            itemView.context.let { context ->
                ChooserActivity.start(context, slotItem.slot_uuid)
            }
        }
    }

}
