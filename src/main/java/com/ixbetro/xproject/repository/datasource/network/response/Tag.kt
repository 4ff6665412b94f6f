/*
 * Gson model of a tag; a missing uuid or name key keeps its empty-string default.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("name")
    val name: String = ""
)
