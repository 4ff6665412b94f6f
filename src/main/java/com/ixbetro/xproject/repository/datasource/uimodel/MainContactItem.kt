/*
 * Room result holder for a main contact. The no-argument constructor and default values let Room
 * create it and then set each field. @Relation fills contacts with the ContactTable rows whose
 * join_uuid equals this uuid.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import androidx.room.Relation

import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable

class MainContactItem() {
    var uuid: String = ""
    var name: String = ""
    var description: String = ""
    var position: String = ""
    var first_name: String = ""
    var last_name: String = ""
    var photo_url: String = ""
    var photo_width: Int = 0
    var photo_height: Int = 0
    @Relation(parentColumn = "uuid", entityColumn = "join_uuid")
    var contacts: List<ContactTable> = listOf()
}
