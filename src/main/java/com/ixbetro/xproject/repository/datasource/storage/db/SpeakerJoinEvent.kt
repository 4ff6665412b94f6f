/*
 * Room entity for a many-to-many link between events and speakers, where each row pairs one
 * event_uuid with one speaker_uuid.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign keys tie each row to existing event and speaker rows, and the unique composite index
 * rejects a second row for the same event and speaker pair.
 */
@Entity(tableName = "speakers_join_events",
        foreignKeys = [
            ForeignKey(entity = EventTable::class, parentColumns = arrayOf("event_uuid"), childColumns = arrayOf("join_event_id")),
            ForeignKey(entity = SpeakerTable::class, parentColumns = arrayOf("speaker_uuid"), childColumns = arrayOf("join_speaker_id"))
        ],
        indices = [(Index(value = ["join_event_id", "join_speaker_id"], unique = true))])
data class SpeakerJoinEvent(
        @PrimaryKey(autoGenerate = true) val id: Long? = null,
        val join_event_id: String,
        val join_speaker_id: String
)
