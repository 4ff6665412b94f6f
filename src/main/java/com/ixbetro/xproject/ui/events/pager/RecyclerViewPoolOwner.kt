/*
 * Contract for a host that hands out a recycled view pool.
 */
package com.ixbetro.xproject.ui.events.pager

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewPoolOwner {
    fun obtainPool(): RecyclerView.RecycledViewPool
}
