/*
 * A value paired with a sid, both read from JSON as strings.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

/**
 * Missing keys become empty strings.
 */
data class Link(
        @SerializedName("value")
        val value: String = "",
        @SerializedName("sid")
        val sid: String = ""
)
