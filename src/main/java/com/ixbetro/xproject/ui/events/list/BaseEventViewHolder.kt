/*
 * Base row holder for one event: bind copies the item's id, live flag, name and tags into the
 * views, and animateTime turns the live flag into a pulsing red time label or resets it to the
 * secondary colour. Subclasses call super.bind, fill their own views, and may then call
 * animateTime. setListener sends a row click to the Callback with the id bound last. Tags are
 * shown in a horizontal inner RecyclerView driven by adapter, which subclasses may replace in
 * their own init.
 */
package com.ixbetro.xproject.ui.events.list

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.ui.search.TagsAdapter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.li_event.*
import kotlinx.android.synthetic.main.li_event.view.*

abstract class BaseEventViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

    // Set only in bind, and the click handler reads it, so a row must be bound before it can be
    // clicked.
    lateinit var eventId: String
    var isNow = false

    var adapter: TagsAdapter = TagsAdapter()

    val animator : ObjectAnimator

    init {
        // Interpolates tv_time's text colour through ArgbEvaluator from color_text_secondary to
        // red over 1000 ms per pass.
        animator = ObjectAnimator
            .ofObject(itemView.tv_time, "textColor",
                ArgbEvaluator(),
                ContextCompat.getColor(itemView.context, R.color.color_text_secondary),
                        Color.RED
            )
            .setDuration(1000)

        tags_recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        tags_recycler.adapter = adapter

        // REVERSE with 100 repeats makes the colour swing back and forth, ending after 101 passes
        // unless cancelled first.
        animator.repeatCount = 100
        animator.repeatMode = ValueAnimator.REVERSE
    }

    fun setListener(listener: Callback) {
        itemView.setOnClickListener { listener.onClick(eventId) }
    }

    open fun bind(item: EventItem) {
        eventId = item.event_uuid
        isNow = item.event_is_now
        tv_event_name.text = item.event_name
        // A null or empty tag list hides the tag row instead of passing it to the adapter.
        if (item.event_tags?.isNotEmpty() == true) {
            adapter.addData(item.event_tags)
            tags_recycler.visibility = View.VISIBLE
        } else {
            tags_recycler.visibility = View.GONE
        }
    }

    // cancel leaves the text at whatever colour the animation had reached, so the secondary colour
    // is set again explicitly.
    fun animateTime() {
        if (isNow) {
            animator.start()
        } else {
            animator.cancel()
            tv_time.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.color_text_secondary)
            )
        }
    }

    interface Callback {
        fun onClick(eventId: String)
    }
}
