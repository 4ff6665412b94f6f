/*
 * BiFunction that pairs a speakers list with an events list, speakers first, so one emission
 * carries both search result sets unchanged.
 */
package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem

import io.reactivex.functions.BiFunction

internal object SearchResultsZipper :
    BiFunction<
            List<SpeakerListItem>,
            List<EventItem>,
            Pair<List<SpeakerListItem>, List<EventItem>>> {

    override fun apply(
        speakers: List<SpeakerListItem>, events: List<EventItem>
    ): Pair<List<SpeakerListItem>, List<EventItem>> {
        return Pair(speakers, events)
    }
}
