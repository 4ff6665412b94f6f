/*
 * Image reference holding a URL plus height and width, used by Event and GeoMap.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

/**
 * Missing keys fall back to an empty url and zero dimensions.
 */
data class Image(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("height")
        val height: Int = 0,
        @SerializedName("width")
        val width: Int = 0
)
