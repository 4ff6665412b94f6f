/*
 * Data holder pairing a room's title and uuid with an integer weight.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

data class HallTabItem(

    val room_title: String,

    val room_uuid: String,

    val room_weight: Int

)
