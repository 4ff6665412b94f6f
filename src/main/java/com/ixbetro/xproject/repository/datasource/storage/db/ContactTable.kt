/*
 * Room entity for contact values, linked by join_uuid to their owner.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique pair lets REPLACE inserts overwrite an owner's existing row that has the same
 * contact_sid.
 */
@Entity(
    tableName = "contacts",
    indices = [Index(
        value = ["join_uuid", "contact_sid"],
        unique = true
    )]
)
data class ContactTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val join_uuid: String,
    val contact_sid: String,
    val contact_value: String
)
