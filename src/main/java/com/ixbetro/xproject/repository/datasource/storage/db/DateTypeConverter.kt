/*
 * Room type converters that store a Date as its epoch-millisecond Long and rebuild it when read.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {

    @TypeConverter
    fun toDate(value: Long): Date =
        Date(value)

    @TypeConverter
    fun toLong(value: Date): Long =
        value.time

}
