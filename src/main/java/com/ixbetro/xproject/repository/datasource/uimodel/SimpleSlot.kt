/*
 * Slot id with a reassignable, nullable event id and a mutability flag.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

data class SimpleSlot (
    val slot_uuid: String,
    var slot_event_uuid: String?,
    val slot_is_mutable: Boolean
)
