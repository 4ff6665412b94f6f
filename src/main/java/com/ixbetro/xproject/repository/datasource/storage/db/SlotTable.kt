/*
 * Room entity for the slots table: start and end times, an optional event uuid, and a mutability
 * flag.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "slots")
data class SlotTable(
        @PrimaryKey val slot_uuid: String,
        val slot_start: Date,
        val slot_end: Date,
        var slot_event_uuid: String?,
        val slot_is_mutable: Boolean
)
