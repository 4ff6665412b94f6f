/*
 * Builds both room streams once, at construction, so they live as long as the view model and stay
 * bound to the one room id it was given.
 */
package com.ixbetro.xproject.ui.events.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixbetro.xproject.repository.datasource.uimodel.EventItem

class EventsListViewModel(roomId: String, eventsInteractor: EventsListInteractor) : ViewModel() {

    val events: LiveData<List<EventItem>> =eventsInteractor.getEventsByRoom(roomId)

    val liveEventId: LiveData<String> = eventsInteractor.getLiveEventIdInRoom(roomId)

}
