/*
 * Pages through the shared contact list, one card per entry. initCardAdapter supplies the adapter.
 * configure waits for the list, then sizes the adapter, selects the requested page and puts a dot
 * icon on each tab.
 */
package com.ixbetro.xproject.ui.more

import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.ixbetro.xproject.R
import com.ixbetro.xproject.utils.fragment.CardPagerFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MarketingContactsPagerFragment : CardPagerFragment() {

    val viewModel: MarketingContactsViewModel by sharedViewModel()

    override fun initCardAdapter(): FragmentStatePagerAdapter {
        return ContactsPagerAdapter(childFragmentManager)
    }

    override fun configure() {
        viewModel.mainContacts.observe(this, Observer {
            it?.let {
                (cardAdapter as ContactsPagerAdapter).configure(it.size)
                // The position comes from the activity's extras bundle and defaults to 0. It is
                // set only after the adapter knows the page count.
                view!!.findViewById<ViewPager>(R.id.cards_pager).currentItem = arguments?.getInt(MarketingContactsActivity.ARG_POSITION) ?: 0
                dotsOwner?.provideDotsLayout()?.run {
                    repeat(tabCount) { getTabAt(it)?.setIcon(R.drawable.dot_selector) }
                }
            }
        })
    }

    companion object {
        fun newInstance(args: Bundle): MarketingContactsPagerFragment {
            return MarketingContactsPagerFragment().apply {
                arguments = args
            }
        }
    }
}
