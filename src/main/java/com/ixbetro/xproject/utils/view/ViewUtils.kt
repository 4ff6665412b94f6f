/*
 * Small view helpers for visibility, inflation and animated image changes.
 */
package com.ixbetro.xproject.utils.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.transition.TransitionManager

fun emptyString() = ""

fun View.visibleOrNot(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Passing the parent with attachToRoot false applies its LayoutParams but leaves adding to the
 * caller, as RecyclerView requires.
 */
fun ViewGroup.inflateWithInnerContext(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)

// Animates the change that the block makes to the image
fun ImageView.withTransition(block: ImageView.() -> Unit) {
    (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    // The transition is started before block changes the view, so the change gets animated.
    block()
}
