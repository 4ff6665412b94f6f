/*
 * Gives one room's event list and the id of its live event, re-queried whenever the shared live
 * slot id changes.
 */
package com.ixbetro.xproject.ui.events.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Transformations

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.ui.scheduler.LiveInteractor

class EventsListInteractor(private val liveInteractor: LiveInteractor, private val repository: Repository) {

    fun getEventsByRoom(roomId: String): LiveData<List<EventItem>> {
        return repository.getEventsByRoom(roomId)
    }

    fun getLiveEventIdInRoom(roomId: String): LiveData<String> {
        // switchMap drops the previous slot's publisher on each new slot id, so after slot A then
        // B only B's event id flows.
        return Transformations.switchMap(liveInteractor.liveSlotId) {
            LiveDataReactiveStreams.fromPublisher(repository.getEventIdForSlotAndRoom(it, roomId))
        }
    }

}
