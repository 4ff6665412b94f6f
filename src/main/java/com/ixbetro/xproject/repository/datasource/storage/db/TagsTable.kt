/*
 * Room entity for the tags table, mapping each tag_uuid key to a tag name.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tags")
data class TagsTable(
        @PrimaryKey val tag_uuid: String,
        val tag_name: String
)
