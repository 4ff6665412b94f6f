/*
 * Room entity for rooms; room_weight orders getRooms, which drops hidden rooms.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rooms")
data class ConferenceRoomTable(
    @PrimaryKey
    val room_uuid: String,
    val room_title: String,
    val room_weight: Int,
    val room_is_hidden: Boolean
)
