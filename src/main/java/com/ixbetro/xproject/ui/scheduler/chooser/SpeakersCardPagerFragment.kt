/*
 * Pages through speaker cards for one event. The pager uses a SpeakersPagerAdapter as its card
 * adapter. configure reads the event id, speaker count and starting position from the arguments
 * set by newInstance and passes the first two to the adapter. It then opens the starting page and
 * gives each tab of the dots layout a dot icon, if the dots owner supplies one.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixbetro.xproject.R
import com.ixbetro.xproject.utils.fragment.CardPagerFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SpeakersCardPagerFragment : CardPagerFragment() {
    override fun initCardAdapter(): FragmentStatePagerAdapter {
        return SpeakersPagerAdapter(childFragmentManager)
    }

    val viewModel: ChooserViewModel by sharedViewModel()

    override fun configure() {
        arguments?.let {
            (cardAdapter as SpeakersPagerAdapter).prepareAdapter(
                it.getString(ARG_EVENT_ID) as String,
                it.getInt(ARG_SPEAKERS_COUNT)
            )
            // This must follow prepareAdapter: ViewPager clamps the current item to the page
            // count, so with count 0 a position of 3 would fall back to 0, while with count 5 it
            // opens page 3.
            view!!.findViewById<ViewPager>(R.id.cards_pager).currentItem = it.getInt(ARG_CURRENT_POSITION)
            dotsOwner?.let { owner ->
                owner.provideDotsLayout()?.let { tabLayout ->
                    for (i in 0 until tabLayout.tabCount) {
                        // The same selector drawable is used for every tab, so the selected dot is
                        // distinguished by the selector's state.
                        tabLayout.getTabAt(i)?.setIcon(R.drawable.dot_selector)
                    }
                }
            }
        }
    }

    companion object {

        private const val ARG_EVENT_ID = "ARG_EVENT_ID"
        private const val ARG_CURRENT_POSITION = "ARG_CURRENT_POSITION"
        private const val ARG_SPEAKERS_COUNT = "ARG_SPEAKERS_COUNT"

        /**
         * Note the parameter order: count comes before position.
         */
        fun newInstance(eventId: String, count: Int, position: Int) =
            SpeakersCardPagerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EVENT_ID, eventId)
                    putInt(
                        ARG_CURRENT_POSITION,
                        position
                    )
                    putInt(ARG_SPEAKERS_COUNT, count)


                }
            }
    }
}
