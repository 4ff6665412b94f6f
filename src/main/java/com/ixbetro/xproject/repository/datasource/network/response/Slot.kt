/*
 * Gson model of a slot that keeps start and end as unparsed strings; reservedEventUuid is its only
 * nullable field.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class Slot(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("reservedEventUuid")
    val reservedEventUuid: String?
)
