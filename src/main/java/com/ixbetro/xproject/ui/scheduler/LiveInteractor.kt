/*
 * Publishes the id of the live slot, fed by the repository's stream of simple live slots on an io
 * thread. Every emitted list posts the id of each slot already in progress at once. It also
 * schedules a delayed post, on one background thread, for each slot that starts later.
 */
package com.ixbetro.xproject.ui.scheduler

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleLiveSlot

import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class LiveInteractor(val repository: Repository) {

    private val scheduledExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private val _liveSlotId = MutableLiveData<String>()

    val liveSlotId: LiveData<String>
        get() = _liveSlotId

    init {
        repository.simpleLiveSlots
                .subscribeOn(Schedulers.io())
                .subscribe({ slot -> startWatchingForLiveSlot(slot) }, { Log.e("live slot", it.message, it) })
    }

    private fun startWatchingForLiveSlot(slotsOrderedByStartTime: List<SimpleLiveSlot>) {
        val today = Date()
        // When the list is ordered by start, walking from the last slot backwards means the
        // earliest slot in progress is posted last, so observers see that one.
        for (i in slotsOrderedByStartTime.lastIndex downTo 0) {
            val slot = slotsOrderedByStartTime[i]
            if (slot.start.after(today)) {
                // For example, a start 90000 ms after now gives a 90-second delay.
                val delay = slot.start.time - today.time
                scheduledExecutor.schedule({
                    _liveSlotId.postValue(slot.id)
                }, delay, TimeUnit.MILLISECONDS)
            } else if (slot.start.before(today) && slot.end.after(today)) {
                _liveSlotId.postValue(slot.id)
            }
        }
    }

}
