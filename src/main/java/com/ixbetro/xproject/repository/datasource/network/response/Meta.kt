/*
 * Paging info of a response; next stays null when the JSON omits it.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("next")
    val next: String? = null
)
