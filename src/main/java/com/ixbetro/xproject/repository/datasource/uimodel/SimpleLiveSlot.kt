/*
 * Holds a slot's id and time span, read by Room from the slot_uuid, slot_start and slot_end
 * columns.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import androidx.room.ColumnInfo
import java.util.Date

data class SimpleLiveSlot(
    @ColumnInfo(name = "slot_uuid")
    val id: String,
    @ColumnInfo(name = "slot_start")
    val start:Date,
    @ColumnInfo(name = "slot_end")
    val end: Date
)
