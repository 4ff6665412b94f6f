/*
 * Touch events reaching the RecyclerView pass through onInterceptTouchEvent into a
 * GestureDetector, which maps single taps and long presses to the adapter position of the child
 * under the finger and passes that position to the listener.
 */
package com.ixbetro.xproject.utils.view

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps and long presses on the items of a RecyclerView by their adapter position
 */
class RecyclerItemClickListener(private val listener: OnItemClickListener) : RecyclerView.OnItemTouchListener {

    /**
     * Created on the first intercepted event, since it needs the RecyclerView's context; its
     * gesture listener keeps that first RecyclerView, so one instance serves one list.
     */
    private var gestureDetector: GestureDetector? = null

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        val detector = gestureDetector ?: GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                positionUnder(recyclerView, e)?.let { listener.onSingleClick(it) }
                // Fires when the finger lifts; a press that turned into a long press does not
                // reach here.
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                positionUnder(recyclerView, e)?.let { listener.onLongClick(it) }
            }
        }).also { gestureDetector = it }
        detector.onTouchEvent(event)
        // Returning false never claims the gesture, so scrolling and the item views' own clicks
        // keep working.
        return false
    }

    /**
     * Null when the touch lands outside every child, or when the child has no adapter position,
     * e.g. while its removal is animating.
     */
    private fun positionUnder(recyclerView: RecyclerView, event: MotionEvent): Int? =
        recyclerView.findChildViewUnder(event.x, event.y)
            ?.let { recyclerView.getChildAdapterPosition(it) }
            ?.takeIf { it != RecyclerView.NO_POSITION }

    /**
     * Empty: interception is never claimed, so events are not routed here.
     */
    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    interface OnItemClickListener {
        fun onSingleClick(position: Int)
        fun onLongClick(position: Int)
    }
}
