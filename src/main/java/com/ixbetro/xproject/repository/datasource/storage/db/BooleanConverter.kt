/*
 * Lets Room store Booleans as integers: true becomes 1, and any nonzero value reads back as true.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.TypeConverter

class BooleanConverter {
    @TypeConverter
    fun toBoolean(value: Int): Boolean = value != 0

    @TypeConverter
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
