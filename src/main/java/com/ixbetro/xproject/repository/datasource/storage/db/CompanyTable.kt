/*
 * Room entity for the companies table, keyed by uuid; getSpeakerById joins it on
 * speaker_company_uuid.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "companies")
data class CompanyTable(
    @PrimaryKey val uuid: String,
    val name: String,
    val url: String,
    val logo_url: String,
    val logo_height: Int,
    val logo_width: Int
)
