/*
 * Room entity for the "organizers" table, keyed by uuid. It holds an image URL with integer height
 * and width, a link, and type and title text.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "organizers")
data class OrganizersAndPartners(
    @PrimaryKey val uuid: String,
    val imageUrl: String,
    val imageHeight: Int,
    val imageWidth: Int,
    val url: String,
    val type: String,
    val title: String,
    val typeName: String
)
