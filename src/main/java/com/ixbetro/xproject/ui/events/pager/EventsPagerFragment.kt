/*
 * Hosts the room pager with its tabs, a search button and a live-events shortcut. The view model's
 * room list feeds the adapter, and each live slot id emission toggles and rewires the shortcut. It
 * also owns one recycled view pool handed out through obtainPool.
 */
package com.ixbetro.xproject.ui.events.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.scheduler.chooser.ChooserActivity
import com.ixbetro.xproject.ui.search.SearchActivity
import com.ixbetro.xproject.utils.view.SafeObserver
import com.ixbetro.xproject.utils.view.visibleOrNot

import kotlinx.android.synthetic.main.fr_events_pager.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class EventsPagerFragment : Fragment(), RecyclerViewPoolOwner {

    private val viewModel: EventsPagerViewModel by viewModel()
    private val pool = RecyclerView.RecycledViewPool()

    /**
     * Lazy so the child fragment manager is read only at first use, in onActivityCreated.
     */
    private val eventsPagerAdapter by lazy { EventsPagerAdapter(childFragmentManager) }

    companion object {
        fun newInstance(): EventsPagerFragment {
            return EventsPagerFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fr_events_pager, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is set before linking the tabs, because the tab layout builds its tabs from
        // the pager's adapter.
        viewPager.adapter = eventsPagerAdapter
        tabs.setupWithViewPager(viewPager)

        iv_search.setOnClickListener {
            SearchActivity.start(context)
        }

        viewModel.roomTabs.observe(this, SafeObserver {rooms ->
            viewPager.offscreenPageLimit = rooms.size-1
            eventsPagerAdapter.updatePages(rooms)
        })

        viewModel.liveSlotId.observe(this, Observer { slotId ->
            iv_live_events.visibleOrNot(slotId != null)
            tv_live_events.visibleOrNot(slotId != null)

            // Replaced on each emission so the click opens the chooser with the latest slot id.
            iv_live_events.setOnClickListener {
                ChooserActivity.start(context, slotId, false)
            }
        })
    }

    override fun obtainPool(): RecyclerView.RecycledViewPool {
        return pool
    }
}
