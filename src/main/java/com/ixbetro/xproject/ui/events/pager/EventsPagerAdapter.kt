/*
 * Pager adapter with one events page per room tab; updatePages swaps the whole tab list and
 * refreshes the pager, which then rebuilds pages and titles from it.
 */
package com.ixbetro.xproject.ui.events.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ixbetro.xproject.repository.datasource.uimodel.HallTabItem
import com.ixbetro.xproject.ui.events.list.EventsListFragment
import com.ixbetro.xproject.utils.view.SmartFragmentStatePagerAdapter

class EventsPagerAdapter(fm : FragmentManager): SmartFragmentStatePagerAdapter(fm) {

    val tabs: MutableList<HallTabItem> = mutableListOf()

    override fun getItem(position: Int): Fragment {

        // A fresh list fragment is built for the room's uuid each time the pager asks for this
        // position.
        return EventsListFragment.newInstance(tabs[position].room_uuid)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (tabs.size > 0) tabs[position].room_title else ""
    }

    fun updatePages(rooms : List<HallTabItem>) {
        tabs.clear()
        tabs.addAll(rooms)
        notifyDataSetChanged()
    }
}
