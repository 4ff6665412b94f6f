/*
 * Location record pairing a map picture, an address and coordinates.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

/**
 * Nested fields default to fresh default instances, not null.
 */
data class GeoMap(
        @SerializedName("image")
        val image: Image = Image(),
        @SerializedName("address")
        val address: String = "",
        @SerializedName("coordinates")
        val coordinates: Coordinates = Coordinates()
)
