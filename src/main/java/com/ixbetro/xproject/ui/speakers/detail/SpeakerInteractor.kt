/*
 * Thin layer between the speaker detail view model and Repository: both calls forward the speaker
 * id and return the repository's LiveData unchanged.
 */
package com.ixbetro.xproject.ui.speakers.detail

import androidx.lifecycle.LiveData
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetailUi

class SpeakerInteractor(private val repository: Repository) {
    fun getSpeaker(speakerId: String): LiveData<SpeakerDetailUi> = repository.getSpeakerById(speakerId)

    fun getEventsOfSpeaker(speakerId: String): LiveData<List<EventItem>> = repository.getEventsOfSpeaker(speakerId)
}
