/*
 * Maps pager positions to card kinds: with more than one event, position 0 is the list card and
 * later positions shift back by one to event indices; otherwise every position is a detail card.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import com.ixbetro.xproject.R

class EventPagerCardHelper {

    var count: Int = 0

    // With more than one card an extra list card is shown first
    fun setCardsCount(size: Int) {
        this.count = if (size > 1) size + 1 else size
    }

    fun getTypeForPosition(position: Int): Int {
        // The drawable id doubles as the card type tag.
        return if (count > 1 && position == 0) R.drawable.list_selector else R.drawable.dot_selector
    }

    /**
     * Example: three events give count 4, and position 2 maps to event 1.
     */
    fun getRealPosition(position: Int): Int = if (count > 1) position - 1 else position

    companion object {
        @JvmField
        val LIST = R.drawable.list_selector
        @JvmField
        val DETAIL = R.drawable.dot_selector
    }
}
