/*
 * onCreateView inflates layout; onActivityCreated then finds R.id.recycler in it, gives it a
 * vertical LinearLayoutManager and the subclass's adapter, and calls configure.
 */
package com.ixbetro.xproject.utils.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R

/**
 * Fragment with a list in R.id.recycler; subclasses give the adapter and feed it in [configure]
 */
abstract class RecyclerFragment<VH : RecyclerView.ViewHolder> : AnalyticsFragment() {

    /**
     * in VH lets an adapter written for a supertype of VH serve this fragment.
     */
    abstract val adapter: RecyclerView.Adapter<in VH>

    /**
     * A subclass may change the layout, but it must still contain a RecyclerView with id recycler.
     */
    @LayoutRes
    open val layout: Int = R.layout.fr_recycler

    abstract fun configure()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecyclerFragment.adapter
        }
        // Runs after the adapter is attached, so data fed here reaches the list.
        configure()
    }
}
