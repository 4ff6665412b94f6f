/*
 * Shows the scheduler list and wires its controls to SchedulerViewModel. The view is inflated in
 * onCreateView, and everything else is bound in onActivityCreated, once the view exists. There the
 * recycler gets its adapter, a long press clears the pressed slot, and the search and filter icons
 * get click handlers. Four LiveData streams then push slot lists, the live slot id, filter
 * visibility and filter state into the adapter and icons.
 */
package com.ixbetro.xproject.ui.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.search.SearchActivity
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import com.ixbetro.xproject.utils.view.RecyclerItemClickListener
import com.ixbetro.xproject.utils.view.SafeObserver
import com.ixbetro.xproject.utils.view.visibleOrNot
import com.ixbetro.xproject.utils.view.withTransition
import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.fr_scheduler.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class SchedulerFragment : AnalyticsFragment() {
    private val viewModel: SchedulerViewModel by viewModel<SchedulerViewModel>()

    /**
     * There is one adapter per fragment instance, and it receives every list from viewModel.slots
     * through submitList.
     */
    private val adapter = SlotsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fr_scheduler, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.recycler.layoutManager = LinearLayoutManager(context)
        view!!.recycler.adapter = adapter

        view!!.recycler.addOnItemTouchListener(
                RecyclerItemClickListener(
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onSingleClick(position: Int) {
                            }

                            override fun onLongClick(position: Int) {
                                // Positions with no slot id give null and are skipped, so nothing
                                // is cleared and no Snackbar appears.
                                adapter.getSlotIdAtPositionOrNull(position)?.let {
                                    viewModel.clearSlot(it)
                                    Snackbar.make(
                                            view!!.coordinator,
                                            R.string.deleted,
                                            Snackbar.LENGTH_SHORT
                                    ).show()
                                }

                            }
                        })
        )

        view!!.iv_search.setOnClickListener {
            SearchActivity.start(context)
        }

        view!!.iv_filter.setOnClickListener {
            viewModel.toggleFilter()
        }

        viewModel.slots.observe(this, SafeObserver {
            adapter.submitList(it)
        })

        // Each live slot id posted through LiveInteractor is handed to the adapter, which marks
        // that row.
        viewModel.liveSlotContainer.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                adapter.setLiveSlot(t)
            }
        })

        // The icon and its label share one visibility, driven by whether the list has something to
        // filter.
        viewModel.shouldShowFilter().observe(this, SafeObserver {
            view!!.iv_filter.visibleOrNot(it)
            view!!.tv_filter.visibleOrNot(it)
        })

        viewModel.filter.observe(this, SafeObserver {
            // A false state shows the collapse icon, while true or null shows the expand icon,
            // because the check tests only for false.
            view!!.iv_filter.withTransition {
                this.setImageResource(
                        if (it == false)
                            R.drawable.ic_scheduler_collapse
                        else
                            R.drawable.ic_scheduler_expand
                )
            }
        })
    }


    companion object {
        fun newInstance() = SchedulerFragment()
    }
}
