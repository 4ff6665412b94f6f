/*
 * Splits network MainContact records into the row lists stored for contacts, returned in a
 * MainContactsStructure together with the contact uuids. Each contact adds one main row, one photo
 * row and one ContactTable row per link, all keyed by that contact's uuid.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.network.response.MainContact
import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.storage.db.MainContactsTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable

fun mapContactsToDatabase(contacts: List<MainContact>): MainContactsStructure {
    val mainContactsTable = mutableListOf<MainContactsTable>()
    val photoTable = mutableListOf<PhotoTable>()
    val contactsTable = mutableListOf<ContactTable>()
    val uuids = mutableListOf<String>()

    contacts.forEach {
        mainContactsTable.add(mapAboutContactsTable(it))

        // The photo is not null-checked here, so each contact adds exactly one photo row.
        it.photo.let { photo ->
            photoTable.add(mapPhotoTable(it.uuid, photo))
        }

        it.contacts.forEach { link ->
            contactsTable.add(mapContactsTable(it.uuid, link))
        }

        // Uuids keep input order, so they line up index for index with mainContactsTable.
        uuids.add(it.uuid)
    }

    return MainContactsStructure(uuids, mainContactsTable, photoTable, contactsTable)
}

/**
 * The arguments are positional, so their order must follow MainContactsTable's constructor.
 */
fun mapAboutContactsTable(contact: MainContact) =
    MainContactsTable(contact.uuid, contact.name, contact.description, contact.position, contact.firstName, contact.lastName)
