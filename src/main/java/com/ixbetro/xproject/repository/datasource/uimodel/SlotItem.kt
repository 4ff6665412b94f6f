/*
 * Mutable slot row that joins slot times, linked event details and room title, with value equality
 * over every property. Each property gets a default in init, so an instance can be created empty
 * and filled in afterwards.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import androidx.room.Ignore
import java.util.Arrays
import java.util.Date

class SlotItem {

    var slot_uuid: String
    var slot_start: Date
    var slot_end: Date
    var slot_event_uuid: String?
    var slot_is_mutable: Boolean
    var event_name: String?
    var event_tags: Array<TagItem>?
    var event_is_special: Boolean
    var photo_url: String?
    var event_fgColor: String?
    var event_bgColor: String?
    var room_title: String?

    @Ignore // не сохраняется в базе данных
    var slot_now: Boolean


    /**
     * Defaults are an empty id, both times set to the moment of creation, nulls for the optional
     * fields and false for every flag.
     */
    init {
        slot_uuid = ""
        slot_start = Date()
        slot_end = Date()
        slot_event_uuid = null
        slot_is_mutable = false
        event_name = null
        event_tags = null
        event_is_special = false
        photo_url = null
        event_fgColor = null
        event_bgColor = null
        room_title= null
        slot_now = false

    }

    /**
     * Compares every property, slot_now included, so two items that differ only in that flag are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // SlotItem.
        if (javaClass != other?.javaClass) return false

        other as SlotItem

        if (slot_uuid != other.slot_uuid) return false
        if (slot_start != other.slot_start) return false
        if (slot_end != other.slot_end) return false
        if (slot_event_uuid != other.slot_event_uuid) return false
        if (slot_is_mutable != other.slot_is_mutable) return false
        if (event_name != other.event_name) return false
        // Compares tags element by element, because arrays otherwise compare by reference.
        if (!Arrays.equals(event_tags, other.event_tags)) return false
        if (event_is_special != other.event_is_special) return false
        if (photo_url != other.photo_url) return false
        if (event_fgColor != other.event_fgColor) return false
        if (event_bgColor != other.event_bgColor) return false
        if (room_title != other.room_title) return false
        if (slot_now != other.slot_now) return false

        return true
    }

    /**
     * Folds each property in the same order as equals with multiplier 31, so equal items give
     * equal hashes; a null property adds 0.
     */
    override fun hashCode(): Int {
        var result = slot_uuid.hashCode()
        result = 31 * result + slot_start.hashCode()
        result = 31 * result + slot_end.hashCode()
        result = 31 * result + (slot_event_uuid?.hashCode() ?: 0)
        result = 31 * result + slot_is_mutable.hashCode()
        result = 31 * result + (event_name?.hashCode() ?: 0)
        // Hashes the tag contents rather than the array reference, matching the element-wise check
        // in equals.
        result = 31 * result + (event_tags?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + event_is_special.hashCode()
        result = 31 * result + (photo_url?.hashCode() ?: 0)
        result = 31 * result + (event_fgColor?.hashCode() ?: 0)
        result = 31 * result + (event_bgColor?.hashCode() ?: 0)
        result = 31 * result + (room_title?.hashCode() ?: 0)
        result = 31 * result + slot_now.hashCode()
        return result
    }

}
