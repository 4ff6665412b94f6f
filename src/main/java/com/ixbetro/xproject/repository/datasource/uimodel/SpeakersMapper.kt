/*
 * Turns speaker network data into database rows or list items, and a stored speaker detail into
 * its display model. For the database, each speaker gives one speaker row, at most one photo row
 * and one row per contact, all keyed by the speaker's uuid.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.network.response.Speaker
import com.ixbetro.xproject.repository.datasource.network.response.SpeakersResponse
import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable
import com.ixbetro.xproject.repository.datasource.storage.db.SpeakerTable
import com.google.gson.Gson

fun mapSpeakersToDatabase(speakersResponse: SpeakersResponse): SpeakerDbStructure = mapSpeakersToDatabase(speakersResponse.data)

fun mapSpeakersToDatabase(speakers: List<Speaker>): SpeakerDbStructure {
    val speakersList = mutableListOf<SpeakerTable>()
    val photosList = mutableListOf<PhotoTable>()
    val contactsList = mutableListOf<ContactTable>()

    speakers.forEach {
        // Tags are stored as JSON text; a null or empty tag list is stored as an empty string, not
        // "[]".
        val tagsJson = if (!it.tags.isNullOrEmpty()) Gson().toJson(it.tags) else ""
        speakersList.add(SpeakerTable(it.uuid, it.weight, it.name, it.bio, it.position, tagsJson, it.companyUuid))

        it.photo?.let { photo ->
            photosList.add(mapPhotoTable(it.uuid, photo))
        }

        it.contacts?.forEach { link ->
            contactsList.add(mapContactsTable(it.uuid, link))
        }
    }

    return SpeakerDbStructure(speakersList, photosList, contactsList)
}

fun mapSpeakersToUi(speakersResponse: SpeakersResponse): List<SpeakerListItem> = mapSpeakersToUi(speakersResponse.data)

/**
 * A speaker without a photo gets an empty URL and 0 for both width and height.
 */
fun mapSpeakersToUi(speakers: List<Speaker>) = speakers.map {
    SpeakerListItem(
        it.uuid,
        it.name,
        it.position,
        it.photo?.url.orEmpty(),
        it.photo?.height ?: 0,
        it.photo?.width ?: 0
    )
}

/**
 * Null name, position and bio become empty strings, and the company and contacts together make the
 * contact list.
 */
fun mapSpeakerDetailToUi(it: SpeakerDetail) = SpeakerDetailUi(
    it.speaker.speaker_name.orEmpty(),
    it.speaker.speaker_position.orEmpty(),
    it.speaker.speaker_bio.orEmpty(),
    it.photo.photo_url,
    mapContactItems(it.company, it.contacts)
)
