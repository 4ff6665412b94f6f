/*
 * Converts between a JSON array string and TagItem values using one shared Gson instance.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.TypeConverter
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem
import com.google.gson.Gson

class TagsConverter {
    private val gson = Gson()
    @TypeConverter
    fun toTagArray(tagsString: String?): Array<TagItem> {
        // Null or empty input returns an empty array rather than being passed to Gson.
        return if (tagsString != null && tagsString.isNotEmpty()) gson.fromJson(tagsString, Array<TagItem>::class.java)
        else arrayOf()
    }

    fun toTagString(tags: List<TagItem>): String {
        return if (tags.isNotEmpty()) gson.toJson(tags) else ""
    }
}
