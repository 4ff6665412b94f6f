/*
 * Models a search outcome as one of three cases: an empty state, the matching speakers and events,
 * or the error thrown.
 */
package com.ixbetro.xproject.ui.search

import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem

sealed class SearchResult {
    data class Empty(val state: State) : SearchResult()
    data class Success(val speakers: List<SpeakerListItem>, val events: List<EventItem>) :
        SearchResult()

    data class Error(val exception: Throwable) : SearchResult()
}
