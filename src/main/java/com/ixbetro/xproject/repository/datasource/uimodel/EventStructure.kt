/*
 * Bundles the lists of event, photo, speaker, speaker-event join and tag rows into one value, so
 * they can be passed around together.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.storage.db.EventTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable
import com.ixbetro.xproject.repository.datasource.storage.db.SpeakerJoinEvent
import com.ixbetro.xproject.repository.datasource.storage.db.SpeakerTable
import com.ixbetro.xproject.repository.datasource.storage.db.TagsTable

data class EventStructure(
    val eventsTable: List<EventTable>,
    val photoTable: List<PhotoTable>,
    val speakersTable: List<SpeakerTable>,
    val speakerJoinEvent: List<SpeakerJoinEvent>,
    val tagsTable: List<TagsTable>
)
