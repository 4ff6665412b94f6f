package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.TypeConverter

class BooleanConverter {
    @TypeConverter
    fun toBoolean(intBoolean: Int): Boolean = intBoolean != 0

    @TypeConverter
    fun toInt(booleanBoolean: Boolean): Int = if (booleanBoolean) 1 else 0
}
