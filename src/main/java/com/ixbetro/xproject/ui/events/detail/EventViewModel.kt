/*
 * Per-event view model that exposes the event, its speakers and the action-button state. It
 * delegates slot planning to PlanInteractor: tracking starts in init and is disposed in onCleared.
 */
package com.ixbetro.xproject.ui.events.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem

class EventViewModel(
    private val eventId: String,
    private val interactor: EventDetailInteractor,
    private val planInteractor: PlanInteractor
) : ViewModel() {
    val event: LiveData<EventItem> = interactor.getEventDetails(eventId)
    val speakers: LiveData<PagedList<SpeakerListItem>> =
        interactor.getSpeakersOfEvent(eventId)
    val actionBtnState: LiveData<ActionBtnState> = planInteractor.actionBtnState

    init {
        planInteractor.getCurrentStateForEvent(eventId)
    }

    /**
     * Does nothing until PlanInteractor has received the event's current slot.
     */
    fun addEventToSlot() {
        planInteractor.setEventToSlot(eventId)
    }

    override fun onCleared() {
        planInteractor.clear()
    }
}
