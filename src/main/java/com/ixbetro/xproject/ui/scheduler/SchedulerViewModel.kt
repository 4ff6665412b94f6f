/*
 * Exposes the scheduler's slot list, live slot id, filter state and filter visibility to the
 * fragment as read-only LiveData, and forwards filter toggles and slot clearing to
 * SchedulerInteractor.
 */
package com.ixbetro.xproject.ui.scheduler

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem

class SchedulerViewModel(
    private val interactor: SchedulerInteractor,
    liveInteractor: LiveInteractor
) : ViewModel() {
    val slots: LiveData<List<SlotItem>> = interactor.slots

    val liveSlotContainer: LiveData<String> = liveInteractor.liveSlotId

    val filter: LiveData<Boolean>
        get() = interactor.filterState

    fun toggleFilter() {
        interactor.toggleFilter()
    }

    fun clearSlot(slotId: String) {
        interactor.clearSlot(slotId)
    }

    fun shouldShowFilter(): LiveData<Boolean> = interactor.shouldShowFilter
}
