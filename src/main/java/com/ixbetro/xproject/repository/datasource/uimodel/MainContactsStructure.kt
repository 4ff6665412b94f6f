/*
 * Bundles the four lists built by mapContactsToDatabase: contact uuids in input order, main
 * contact rows, one photo row per contact, and the link rows.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.storage.db.MainContactsTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable

data class MainContactsStructure (

    val uuids: List<String>,

    val mainContactsTableList: List<MainContactsTable>,

    val photoTableList: List<PhotoTable>,

    val contactsTableList: List<ContactTable>
)
