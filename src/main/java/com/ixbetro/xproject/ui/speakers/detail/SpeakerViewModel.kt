/*
 * Holds one speaker and their events; both LiveData are requested once, in the constructor, and
 * kept for the view model's whole lifetime.
 */
package com.ixbetro.xproject.ui.speakers.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetailUi

class SpeakerViewModel(speakerId: String, interactor: SpeakerInteractor) : ViewModel() {
    val speaker: LiveData<SpeakerDetailUi> = interactor.getSpeaker(speakerId)
    val events: LiveData<List<EventItem>> = interactor.getEventsOfSpeaker(speakerId)
}
