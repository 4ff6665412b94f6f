/*
 * Room result that combines a speaker row with its embedded photo and optional company columns.
 * Room also loads, as a separate relation, the contact rows whose join_uuid equals the speaker's
 * speaker_uuid.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import androidx.room.Embedded
import androidx.room.Relation
import com.ixbetro.xproject.repository.datasource.storage.db.CompanyTable
import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable
import com.ixbetro.xproject.repository.datasource.storage.db.SpeakerTable

data class SpeakerDetail(

    @Embedded val speaker: SpeakerTable,

    @Embedded val photo: PhotoTable,

    @Embedded val company: CompanyTable?,

    @Relation(
        entity = ContactTable::class,
        parentColumn = "speaker_uuid",
        entityColumn = "join_uuid"
    )
    val contacts: List<ContactTable>
)
