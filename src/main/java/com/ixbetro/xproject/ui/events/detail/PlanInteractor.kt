/*
 * Tracks the schedule slot for one event. getCurrentStateForEvent subscribes to the repository's
 * slot stream, remembers the latest slot and posts a matching ActionBtnState. setEventToSlot
 * writes the event into that remembered slot, and clear disposes the tracking subscription.
 */
package com.ixbetro.xproject.ui.events.detail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleSlot
import io.reactivex.disposables.CompositeDisposable

class PlanInteractor(private val repository: Repository) {
    private val disposable = CompositeDisposable()
    private var currentSlot: SimpleSlot? = null
    private val _actionBtnState = MutableLiveData<ActionBtnState>()
    val actionBtnState: LiveData<ActionBtnState>
        get() = _actionBtnState

    fun getCurrentStateForEvent(eventId: String) {
        disposable.add(repository.getSlotForEvent(eventId)
            .doOnNext {
                // Stored before mapping, so setEventToSlot always targets the most recently
                // emitted slot.
                currentSlot = it
            }
            .map {
                mapToState(eventId, it)
            }
            .subscribe({
                // postValue accepts emissions arriving on any thread.
                _actionBtnState.postValue(it)
            }, { Log.e("plan", it.message, it) }))
    }

    fun setEventToSlot(eventId: String) {
        currentSlot?.let {
            repository.setEventToSlot(eventId, it.slot_uuid).subscribe({}, { Log.e("plan", it.message, it) })
        }
    }

    fun clear() {
        // A disposed CompositeDisposable disposes anything added later, so this instance cannot
        // restart tracking after clear.
        disposable.dispose()
    }

    // Button is shown only for a mutable slot that does not already hold this event
    private fun mapToState(eventId: String, slot: SimpleSlot):
            ActionBtnState = when {
        !slot.slot_is_mutable -> ActionBtnState(R.string.empty, false)
        slot.slot_event_uuid == null -> ActionBtnState(
            R.string.btn_set_event,
            true
        )
        // For example, if the slot holds event "a" and eventId is "b", the replace label is shown.
        slot.slot_event_uuid != eventId -> ActionBtnState(
            R.string.btn_replace_event,
            true
        )
        else -> ActionBtnState(R.string.empty, false)
    }
}
