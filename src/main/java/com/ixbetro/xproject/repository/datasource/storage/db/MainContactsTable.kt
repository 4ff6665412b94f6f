/*
 * Room entity for the "main_contacts" table, keyed by uuid, with all columns non-null strings.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "main_contacts")
data class MainContactsTable(
    @PrimaryKey val uuid: String,
    val name: String,
    val description: String,
    val position: String,
    val first_name: String,
    val last_name: String
)
