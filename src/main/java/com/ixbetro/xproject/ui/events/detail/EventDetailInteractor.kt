/*
 * Passes event-detail requests straight to Repository, which returns the event and its paged
 * speaker list as LiveData keyed by the event id.
 */
package com.ixbetro.xproject.ui.events.detail

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem

class EventDetailInteractor(private val repository: Repository) {
    fun getEventDetails(eventId: String): LiveData<EventItem> =
        repository.getEventById(eventId)

    fun getSpeakersOfEvent(eventId: String): LiveData<PagedList<SpeakerListItem>> =
        repository.getSpeakersOfEvent(eventId)
}
