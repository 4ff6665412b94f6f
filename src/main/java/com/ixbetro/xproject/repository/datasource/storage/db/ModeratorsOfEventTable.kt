/*
 * Join entity linking events to speakers as moderators, in a table named after the class.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows each event and speaker pair only once. The foreign keys require the
 * event and speaker rows to exist before a link is inserted.
 */
@Entity(
    indices = [Index(value = ["join_event_uuid", "join_speaker_uuid"], unique = true)],
    foreignKeys = [ForeignKey(
        entity = EventTable::class,
        parentColumns = ["event_uuid"],
        childColumns = ["join_event_uuid"]
    ), ForeignKey(
        entity = SpeakerTable::class,
        parentColumns = ["speaker_uuid"],
        childColumns = ["join_speaker_uuid"]
    )]
)
/**
 * With autoGenerate, an id of 0 lets Room assign the next row id.
 */
data class ModeratorsOfEventTable(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val join_event_uuid: String,
    val join_speaker_uuid: String
)
