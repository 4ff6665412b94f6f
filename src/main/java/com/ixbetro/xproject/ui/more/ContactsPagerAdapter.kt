/*
 * Pager of contact pages whose page count is set from outside.
 */
package com.ixbetro.xproject.ui.more

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ContactsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var count = 0

    /**
     * notifyDataSetChanged makes the pager read getCount again; before the first call the pager
     * has no pages.
     */
    fun configure(size: Int) {
        count = size
        notifyDataSetChanged()
    }

    /**
     * Each page fragment gets only its index.
     */
    override fun getItem(position: Int): Fragment = MarketingContactFragment.newInstance(position)

    override fun getCount() = count
}
