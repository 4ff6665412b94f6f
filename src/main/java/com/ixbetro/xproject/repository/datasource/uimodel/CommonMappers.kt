/*
 * Converts network response objects into database rows, stamping each row with the given uuid so
 * it can be joined back to its owner.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.network.response.Image
import com.ixbetro.xproject.repository.datasource.network.response.Link
import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.storage.db.PhotoTable

fun mapContactsTable(uuid: String, it: Link) =
    ContactTable(join_uuid = uuid, contact_sid = it.sid, contact_value = it.value)

fun mapPhotoTable(uuid: String, image: Image) =
    PhotoTable(uuid, image.url, image.height, image.width)
