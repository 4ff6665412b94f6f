/*
 * Formats Dates as HH:mm in the device's default zone and parses server ISO-8601 strings as UTC.
 */
package com.ixbetro.xproject.utils.view

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun toTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

/**
 * Renamed on the JVM, where it would clash with toTime(Date).
 */
@JvmName("dateToTime")
fun Date.toTime(): String = toTime(this)

// Server times look like 2027-03-15T10:00:00Z
fun fromISO8601UTC(date: String): Date = DateTime(date, DateTimeZone.UTC).toDate()

@JvmName("stringFromISO8601UTC")
fun String.fromISO8601UTC(): Date = fromISO8601UTC(this)
