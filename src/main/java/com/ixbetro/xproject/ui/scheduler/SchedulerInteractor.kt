/*
 * Combines the repository's slot list and filter flag into the list the scheduler shows, with an
 * option to hide slots that have no event. FilteredSlotsMediator copies each new slot list,
 * recomputes whether filtering is worth offering, and re-emits. A change to the filter flag only
 * re-emits from the stored copy.
 */
package com.ixbetro.xproject.ui.scheduler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem

import java.util.ArrayList

class SchedulerInteractor(
        private val repository: Repository
) {

    private val mediator = FilteredSlotsMediator(repository.getSlots(), repository.getFilter())

    val shouldShowFilter: LiveData<Boolean>
        get() = mediator.showFilter

    val filterState: MutableLiveData<Boolean>
        get() = mediator.filter

    val slots: LiveData<List<SlotItem>>
        get() = mediator

    fun toggleFilter() {
        // A null state stays null, so toggling does nothing until a value has been set.
        filterState.value = filterState.value?.not()
    }

    fun clearSlot(slotId: String) {
        repository.clearSlot(slotId)
    }

    class FilteredSlotsMediator(
            source: LiveData<List<SlotItem>>,
            val filter: MutableLiveData<Boolean>
    ) : MediatorLiveData<List<SlotItem>>() {

        val showFilter = MutableLiveData<Boolean>()

        /**
         * Holds a copy of the latest non-null source list, so rerun can filter from it when only
         * the flag changes.
         */
        private val results = ArrayList<SlotItem>()
        private var filterEmptySlots: Boolean = false

        init {

            addSource(source) {
                it?.let {
                    results.clear()
                    results.addAll(it)
                    shouldShowFilter()
                    rerun()
                }
            }

            addSource(filter) {
                this.filterEmptySlots = it ?: false
                rerun()
            }
        }

        private fun shouldShowFilter() {
            results.filter {
                it.slot_is_mutable
            }.let { mutable ->
                val mutableCount = mutable.size
                mutable.filter {
                    it.slot_event_uuid != null
                }.let { nonEmpty ->
                    val nonEmptyCount = nonEmpty.size

                    // Filtering is offered only if some, but not all, mutable slots have an event.
                    // For example, 3 mutable slots with 1 event give true, while 0 or 3 events
                    // give false and reset the filter.
                    val somethingToFilter = nonEmptyCount != 0 && nonEmptyCount != mutableCount

                    showFilter.value = somethingToFilter

                    if (!somethingToFilter) {
                        filter.value = false
                    }
                }
            }
        }

        private fun rerun() {
            // An empty list is never posted, so observers keep the previous list.
            if (results.isNotEmpty()) {
                if (filterEmptySlots) {
                    postValue(results.filter { it.slot_event_uuid != null })
                } else {
                    postValue(results)
                }
            }
        }
    }
}
