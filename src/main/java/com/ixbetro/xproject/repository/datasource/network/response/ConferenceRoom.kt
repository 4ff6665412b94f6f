/*
 * Room read from JSON, with the "uuid" key mapped to id and "is_hidden" to isHidden; no field has
 * a default.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class ConferenceRoom(
    @SerializedName("uuid")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("weight")
    val weight: Int,
    @SerializedName("is_hidden")
    val isHidden: Boolean
)
