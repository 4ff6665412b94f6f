/*
 * Turns network Event records into the row lists the database layer stores, bundled in an
 * EventStructure. The list-based mapEvents walks each event once. Per event it adds an event row
 * built by mapEventTable, a photo row keyed by the event uuid when an image is present, and a
 * speaker row plus a speaker–event join row for each speaker. The EventsResponse overload only
 * unwraps the response's data list.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.network.response.Event
import com.ixbetro.xproject.repository.datasource.network.response.EventsResponse
import com.ixbetro.xproject.repository.datasource.network.response.Tag
import com.ixbetro.xproject.repository.datasource.storage.db.EventTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable
import com.ixbetro.xproject.repository.datasource.storage.db.SpeakerJoinEvent
import com.ixbetro.xproject.repository.datasource.storage.db.SpeakerTable
import com.ixbetro.xproject.repository.datasource.storage.db.TagsTable
import com.ixbetro.xproject.utils.view.fromISO8601UTC
import com.google.gson.Gson

fun mapEvents(events: List<Event>): EventStructure {
    val eventTableList = mutableListOf<EventTable>()
    val speakerEventTableList = mutableListOf<SpeakerJoinEvent>()
    val tagsTableList = mutableListOf<TagsTable>()
    val photoTableList = mutableListOf<PhotoTable>()
    val speakerTableList = mutableListOf<SpeakerTable>()
    // One Gson instance is created per call and reused by every mapEventTable call in the loop.
    val gson = Gson()

    events.forEach { event ->
        eventTableList.add(mapEventTable(event, gson))

        event.image?.let {
            photoTableList.add(mapPhotoTable(event.uuid, it))
        }

        // Speakers are copied as given, so a speaker named by two events yields two SpeakerTable
        // entries, one beside each join row. A null speaker list adds nothing.
        event.speakers?.forEach { speaker ->
            speakerTableList.add(SpeakerTable(speaker))
            speakerEventTableList.add(SpeakerJoinEvent(join_event_id = event.uuid, join_speaker_id = speaker))
        }
    }

    return EventStructure(eventTableList, photoTableList, speakerTableList, speakerEventTableList, tagsTableList)
}

/**
 * Start and end go through fromISO8601UTC. Tags are stored as a JSON string, and null tags are
 * stored as an empty string.
 */
fun mapEventTable(event: Event, gson: Gson): EventTable = EventTable(
    event_uuid = event.uuid,
    event_start = event.start.fromISO8601UTC(),
    event_end = event.end.fromISO8601UTC(),
    event_room = event.room,
    event_name = event.name,
    event_description = event.description,
    event_is_special = event.isSpecial,
    event_tags = if (event.tags != null) gson.toJson(event.tags) else "",
    event_fgColor = event.fgColor,
    event_bgColor = event.bgColor
)

fun mapEvents(eventsResponse: EventsResponse): EventStructure {
    return mapEvents(eventsResponse.data)
}

/**
 * Gives one TagsTable per Tag in input order; an empty list gives an empty list.
 */
fun mapTags(list: List<Tag>): List<TagsTable> = list.map { TagsTable(tag_uuid = it.uuid, tag_name = it.name) }
