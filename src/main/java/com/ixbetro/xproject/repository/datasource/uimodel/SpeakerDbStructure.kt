/*
 * Groups the speaker, photo and contact row lists into one value, so all three table contents
 * travel together.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable
import com.ixbetro.xproject.repository.datasource.storage.db.SpeakerTable

data class SpeakerDbStructure(
    val speakerTable: List<SpeakerTable>,
    val photoTable: List<PhotoTable>,
    val contactTable: List<ContactTable>
)
