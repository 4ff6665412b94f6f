/*
 * Gson-mapped contact entry from the API, each field read from its @SerializedName key; since
 * every parameter has a default, Kotlin adds a no-argument constructor, so keys missing from the
 * JSON keep these defaults.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class MainContact(
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("position")
    val position: String = "",
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("photo")
    val photo: Image = Image(),
    @SerializedName("contacts")
    val contacts: List<Link> = emptyList()
)
