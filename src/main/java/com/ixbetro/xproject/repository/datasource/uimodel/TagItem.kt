/*
 * A tag whose uuid and name Gson reads from the "uuid" and "name" keys, with a selection flag that
 * Room does not store.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

data class TagItem(
    @SerializedName("uuid")
    var tag_uuid: String = "",
    @SerializedName("name")
    var tag_name: String = "",
    @Ignore
    var tag_selected: Boolean = false
)
