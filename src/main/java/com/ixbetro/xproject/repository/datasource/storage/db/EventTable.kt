/*
 * Room entity for the "events" table, keyed by the event_uuid string. Its Date columns need a Date
 * converter to be persisted. The colour columns are nullable and default to an empty string when
 * omitted.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "events")
data class EventTable(@PrimaryKey val event_uuid: String,

                      val event_start: Date,
                      val event_end: Date,

                      val event_room: String,
                      val event_name: String,
                      val event_description: String,
                      val event_tags: String,
                      val event_is_special: Boolean,

                      val event_bgColor: String? = "",
                      val event_fgColor: String? = "")
