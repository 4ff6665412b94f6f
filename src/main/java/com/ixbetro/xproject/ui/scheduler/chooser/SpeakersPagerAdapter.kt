/*
 * Creates one SpeakerCardFragment per page for a single event. It reports zero pages until
 * prepareAdapter supplies the event id and card count.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SpeakersPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // getItem uses the lateinit event id, which is set only by prepareAdapter; until then
        // getCount is 0, so no page is requested.
        return SpeakerCardFragment.newInstance(parentEventId, position)
    }

    override fun getCount(): Int {
        return cardsCount
    }

    private lateinit var parentEventId: String
    private var cardsCount: Int = 0

    fun prepareAdapter(eventId: String, count: Int) {
        this.parentEventId = eventId
        this.cardsCount = count
        // This makes the pager re-read getCount and build pages for the new count.
        notifyDataSetChanged()
    }
}
