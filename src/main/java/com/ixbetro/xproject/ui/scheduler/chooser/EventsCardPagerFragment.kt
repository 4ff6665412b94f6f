/*
 * Hosts the event cards in a ViewPager sized from the shared chooser view model's events. Each
 * emission resets the adapter count, widens the offscreen limit and re-icons the tabs, so the list
 * card shows its own icon. scrollTo lets the list card jump to a detail page.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.utils.fragment.CardPagerFragment
import com.ixbetro.xproject.utils.view.SafeObserver

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventsCardPagerFragment : CardPagerFragment() {

    val viewModel by sharedViewModel<ChooserViewModel>()

    override fun initCardAdapter(): FragmentStatePagerAdapter {
        return EventPagerCardsAdapter(childFragmentManager)
    }

    override fun configure() {
        viewModel.events.observe(this, SafeObserver<List<EventItem>> { items ->
            val adapter = cardAdapter as EventPagerCardsAdapter
            adapter.setCardsCount(items.size)
            val pager = requireView().findViewById<ViewPager>(R.id.cards_pager)
            // With n events there are n+1 pages, so a limit of n keeps every other page alive from
            // any position.
            pager.offscreenPageLimit = items.size
            // Icons are refreshed on each update; without a dots layout nothing is set.
            dotsOwner?.provideDotsLayout()?.let { dots ->
                for (i in 0 until dots.tabCount) {
                    dots.getTabAt(i)?.setIcon(adapter.getIconResForPosition(i))
                }
            }
        })
    }

    /**
     * Position is a pager page, so detail cards start at 1 when the list card exists.
     */
    fun scrollTo(position: Int) {
        val pager = requireView().findViewById<ViewPager>(R.id.cards_pager)
        pager.setCurrentItem(position)
    }

    companion object {
        fun newInstance() = EventsCardPagerFragment()
    }


}
