/*
 * Room entity for the speakers table where only speaker_uuid is required; every other column is
 * nullable and defaults to null, so a row can be built from the key alone.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "speakers")
data class SpeakerTable(
        @PrimaryKey var speaker_uuid: String,
        var speaker_weight: Int? = null,
        var speaker_name: String? = null,
        var speaker_bio: String? = null,
        var speaker_position: String? = null,
        var speaker_tags: String? = null,
        var speaker_company_uuid: String? = null
)
