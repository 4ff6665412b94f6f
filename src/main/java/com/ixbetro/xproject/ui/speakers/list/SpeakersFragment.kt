/*
 * Speaker list screen: RecyclerFragment attaches the adapter, configure feeds it each paged list
 * from the view model, and a tap logs an analytics event and opens that speaker's detail screen.
 */
package com.ixbetro.xproject.ui.speakers.list

import com.ixbetro.xproject.ui.speakers.detail.SpeakerDetailsActivity
import com.ixbetro.xproject.utils.fragment.RecyclerFragment
import com.ixbetro.xproject.utils.view.SafeObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpeakersFragment : RecyclerFragment<SpeakerViewHolder>(), SpeakerViewHolder.Callback {

    private val viewModel: SpeakersViewModel by viewModel()

    override val adapter = SpeakersAdapter(this)

    override fun configure() {
        // SafeObserver drops null emissions, so submitList only receives real lists.
        viewModel.speakers.observe(this, SafeObserver { adapter.submitList(it) })
    }

    override fun onClick(uuid: String) {
        // Without an attached context the tap is ignored and nothing is logged.
        context?.let {
            analytics.log("open_speaker_from_list")
            SpeakerDetailsActivity.start(it, uuid)
        }
    }

    companion object {
        fun newInstance() = SpeakersFragment()
    }
}
