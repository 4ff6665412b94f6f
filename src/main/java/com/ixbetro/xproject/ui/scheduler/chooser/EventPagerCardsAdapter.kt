/*
 * Builds the pager's fragments from the helper's position map. The count is set through
 * setCardsCount, which also tells the pager to reload. Each position then becomes either the list
 * card or a detail card for its shifted event index.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ixbetro.xproject.R

class EventPagerCardsAdapter(fm:FragmentManager): FragmentStatePagerAdapter(fm) {

    private val helper = EventPagerCardHelper()

    fun setCardsCount(size: Int) {
        helper.setCardsCount(size)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // Branches on the drawable id returned by the helper, which only ever returns these two
        // ids.
        return when (helper.getTypeForPosition(position)) {
            R.drawable.dot_selector -> EventDetailCardFragment.newInstance(helper.getRealPosition(position))
            R.drawable.list_selector -> EventsListCardFragment.newInstance()
            else -> throw IllegalArgumentException("No events for the slot time")
        }
    }

    override fun getCount(): Int = helper.count

    @DrawableRes
    fun getIconResForPosition(position: Int): Int {
        // The same type id is used as the tab icon, so icons always match card kinds.
        return helper.getTypeForPosition(position)
    }
}
