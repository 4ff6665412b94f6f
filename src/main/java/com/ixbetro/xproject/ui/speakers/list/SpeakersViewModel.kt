/*
 * Exposes the repository's paged speaker LiveData, read once at construction, so every observer of
 * this view model shares it.
 */
package com.ixbetro.xproject.ui.speakers.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem

class SpeakersViewModel(repository: Repository) : ViewModel() {
    val speakers: LiveData<PagedList<SpeakerListItem>> = repository.speakers
}
