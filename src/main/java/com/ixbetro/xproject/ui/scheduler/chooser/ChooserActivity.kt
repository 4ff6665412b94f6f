/*
 * Shows a card pager of events for one schedule slot, where the user can add an event to the slot
 * or open that event's speakers. start() puts the slot uuid and a flag into the intent, and
 * configure() reads them back to build a ChooserViewModel through Koin. The event cards get that
 * same view model as a shared one. When its added flag turns true, the activity logs the event and
 * finishes, and a speaker tap on an event card swaps in a speaker card pager.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import android.content.Context
import android.content.Intent
import com.ixbetro.xproject.R
import com.ixbetro.xproject.utils.activity.SingleFragmentActivity
import com.ixbetro.xproject.utils.fragment.CardPagerFragment
import com.ixbetro.xproject.utils.view.SafeObserver
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChooserActivity : SingleFragmentActivity(), CardPagerFragment.DotsOwner,
    EventDetailCardFragment.OnSpeakerClickListener {

    companion object {
        const val ARG_SLOT_UUID = "ARG_SLOT_UUID"
        const val ARG_SHOULD_SHOW_ADD = "ARG_SHOULD_SHOW_ADD"

        /**
         * Does nothing when context is null; shouldShowPlanningTitle is stored under
         * ARG_SHOULD_SHOW_ADD and becomes the view model's shouldShow, which the event cards use
         * to show or hide the add button.
         */
        fun start(
            context: Context?,
            uuid: String,
            shouldShowPlanningTitle: Boolean = true
        ) {
            context?.let {
                val intent = Intent(it, ChooserActivity::class.java)
                with(intent) {
                    putExtra(ARG_SLOT_UUID, uuid)
                    putExtra(ARG_SHOULD_SHOW_ADD, shouldShowPlanningTitle)
                }
                it.startActivity(intent)
            }
        }
    }

    lateinit var viewModel: ChooserViewModel

    override fun getLayout(): Int = R.layout.ac_chooser_cards_container

    override fun getFragment() = EventsCardPagerFragment.newInstance()

    override fun provideDotsLayout(): TabLayout = findViewById(R.id.card_dots)

    override fun configure() {
        val slotId = intent?.extras?.getString(ARG_SLOT_UUID) as String
        val shouldShow = intent?.extras?.getBoolean(ARG_SHOULD_SHOW_ADD) as Boolean
        // Koin passes slotId and shouldShow as the first two ChooserViewModel constructor
        // arguments, in that order, and supplies the repository itself.
        viewModel = getViewModel { parametersOf(slotId, shouldShow) }
        // added starts as false, so only a later true from addEventToSlot closes the screen.
        viewModel.added.observe(this, SafeObserver {
            if (it) {
                getAnalytics().log("added_event_to_scheduler")
                finish()
            }
        })
        getAnalytics().log("open_slot")
    }

    /**
     * Forwards the event id, the size of its speaker list and the tapped index to the speaker
     * pager.
     */
    override fun onSpeakerClick(eventId: String, count: Int, position: Int) {
        getAnalytics().log("open_speaker_card")
        switchFragment(
            SpeakersCardPagerFragment.newInstance(
                eventId,
                count,
                position
            ), isForward = true
        )
    }
}
