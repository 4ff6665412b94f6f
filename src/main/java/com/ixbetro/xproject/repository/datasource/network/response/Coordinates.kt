/*
 * Geographic point read from JSON; a missing coordinate defaults to 0.0.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class Coordinates(
	@SerializedName("latitude")
	val latitude: Double = 0.0,
	@SerializedName("longitude")
	val longitude: Double = 0.0
)
