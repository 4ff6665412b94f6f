package com.ixbetro.xproject.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.utils.view.fromISO8601UTC
import com.ixbetro.xproject.utils.view.toTime
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The non-blank texts shown under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A finger on the row at [position] of [list]: a tap, or held past the long-press timeout. */
fun touchRow(list: RecyclerView, position: Int, longPress: Boolean = false) {
    // The row must be laid out. A position scrolled off screen has no holder, so the !! fails the
    // test.
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    // The centre of the row in the list's own coordinates, which is where the event is dispatched.
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val down = SystemClock.uptimeMillis()
    list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    if (longPress) {
        // Idles the paused main looper past the long-press timeout so the posted long-press
        // callback runs before UP. The extra 100 ms is a margin: a 500 ms timeout idles 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
    }
    list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    // Runs the click or long-press work posted by the UP event.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The conference day's [hour] (UTC) as the app shows it. */
fun conferenceTime(hour: Int): String = toTime(fromISO8601UTC("2027-03-15T%02d:00:00Z".format(hour)))
