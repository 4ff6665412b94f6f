/*
 * Binds a special event slot: it loads the event's photo with Picasso into the logo view, colours
 * the card background and the name text from the item's colour strings, and opens the event's
 * details on tap.
 */
package com.ixbetro.xproject.ui.scheduler

import android.graphics.Color
import android.view.View

import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.li_special_slot.*

/**
 * Специальный слот с логотипом и цветами ивента
 */
class SpecialSlot(view: View) : SlotViewHolder(view) {
    override fun configure() {
        Picasso.with(itemView.context)
            .load(slotItem.photo_url)
            .into(iv_event_logo)

        special_event_container.apply {
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything it cannot parse.
            val color = Color.parseColor(slotItem.event_bgColor)
            setCardBackgroundColor(color)
        }
        tv_special_event_name.apply {
            val color = Color.parseColor(slotItem.event_fgColor)
            setTextColor(color)
        }
        tv_special_event_name.text = slotItem.event_name
        itemView.setOnClickListener {
            EventDetailActivity.start(itemView.context, slotItem.slot_event_uuid)
        }

    }
}
