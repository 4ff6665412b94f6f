/*
 * Gson model of the conference description; when a key is missing, the field falls back to empty
 * text, an empty link list, a default GeoMap or a null image.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class AboutConference(

	@SerializedName("name")
	val name: String = "",
	@SerializedName("description")
	val description: String = "",

	@SerializedName("links")
	val links: List<Link> = emptyList(),
	@SerializedName("image")
	val image: Image? = null,
	@SerializedName("map")
	val map: GeoMap = GeoMap()
)
