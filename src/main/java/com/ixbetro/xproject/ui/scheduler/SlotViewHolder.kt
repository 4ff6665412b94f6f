/*
 * Base holder for every slot row. bind stores the item, writes the start time, lets the subclass
 * fill its own views through configure, then starts or stops a colour pulse on the time of the
 * slot marked as happening now. Subclasses read slotItem inside configure, so bind must set it
 * first.
 */
package com.ixbetro.xproject.ui.scheduler

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem
import com.ixbetro.xproject.utils.view.toTime

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.li_selected_slot.*

abstract class SlotViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    lateinit var slotItem: SlotItem
    // Pulses tv_time between the secondary text colour and red. At 1000 ms per pass, 100 reversing
    // repeats give 101 passes, about 101 seconds.
    private val liveSlotAnimator: ObjectAnimator = ObjectAnimator
        .ofObject(
            tv_time,
            "textColor",
            ArgbEvaluator(),
            ContextCompat.getColor(itemView.context, R.color.color_text_secondary),
            Color.RED
        ).apply {
            duration = 1000
            repeatCount = 100
            repeatMode = ObjectAnimator.REVERSE
        }


    abstract fun configure()

    fun bind(item: SlotItem) {
        slotItem = item
        tv_time.text = toTime(item.slot_start)
        configure()
        checkForLiveSlotAndAnimateIfSo()
    }

    private fun checkForLiveSlotAndAnimateIfSo() {
        if(slotItem.slot_now) {
            liveSlotAnimator.start()
        } else {
            // Cancelling leaves the colour wherever the pulse stopped, so the secondary colour is
            // set again for a recycled row.
            liveSlotAnimator.cancel()
            tv_time.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_text_secondary))
        }
    }
}
