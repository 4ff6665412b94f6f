/*
 * Room entity for the photos table, keyed by join_uuid, holding a photo URL with its height and
 * width.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "photos")
data class PhotoTable(
        @PrimaryKey val join_uuid: String,
        val photo_url: String,
        val photo_height: Int,
        val photo_width: Int
)
