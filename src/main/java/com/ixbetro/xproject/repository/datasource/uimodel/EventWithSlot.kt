/*
 * Pairs an event with its slot, both embedded as flat columns.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import androidx.room.Embedded

data class EventWithSlot(

    @Embedded
    val eventItem: EventItem,

    @Embedded
    val simpleSlot: SimpleSlot

)
