/*
 * Shows a search screen with a text field, a horizontally scrolling bar of tag chips and a list of
 * speaker and event results. Text edits and chip toggles go to SearchViewModel, and its results
 * LiveData is fed back into the results adapter. A tag chip toggled inside the results also
 * updates the view model query and the matching chip in the bar. All wiring happens in
 * onActivityCreated, once the inflated view exists.
 */
package com.ixbetro.xproject.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.events.detail.EventDetailActivity
import com.ixbetro.xproject.ui.events.list.BaseEventViewHolder
import com.ixbetro.xproject.ui.speakers.detail.SpeakerDetailsActivity
import com.ixbetro.xproject.ui.speakers.list.SpeakerViewHolder
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import kotlinx.android.synthetic.main.fr_search.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : AnalyticsFragment() {

    private val viewModel: SearchViewModel by viewModel()

    /**
     * Opens speaker details only while the fragment has a context. The click is logged before the
     * activity starts.
     */
    private val onSpeakerClickListener = object : SpeakerViewHolder.Callback {
        override fun onClick(uuid: String) {
            context?.let {
                analytics.log("opened_speaker_from_search")
                SpeakerDetailsActivity.start(it, uuid)
            }
        }
    }

    /**
     * Works the same way as the speaker listener, but for events.
     */
    private val onEventClickListener = object : BaseEventViewHolder.Callback {
        override fun onClick(eventId: String) {
            context?.let {
                analytics.log("opened_event_from_search")
                EventDetailActivity.start(it, eventId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fr_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.ic_arrow_back.setOnClickListener {
            activity?.onBackPressed()
        }

        // Clearing the text fires the TextWatcher below, so the view model query is reset too.
        view!!.ic_clear_query.setOnClickListener { view!!.et_search.text?.clear() }

        view!!.et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The trimmed text is sent, so leading or trailing spaces never change the query.
                viewModel.updateQuery(view!!.et_search.text.trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val tagsAdapter = TagsAdapter(R.layout.chip_tag_search_bar)
        val tagCallback = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
                analytics.log("tag_block_tapped_on_search")
                // Each chip carries its tag name in its view tag, which is cast to String here.
                viewModel.updateQueryTags(v!!.tag as String, isChecked)
            }
        }
        // Chips are laid out in TAG_ROW_COUNT rows that scroll sideways.
        val tagsAdapterLayoutManager = StaggeredGridLayoutManager(SearchActivity.TAG_ROW_COUNT, StaggeredGridLayoutManager.HORIZONTAL)

        tagsAdapter.checkedListener = tagCallback
        view!!.tags_recycler.let {
            it.layoutManager = tagsAdapterLayoutManager
            it.adapter = tagsAdapter
        }

        // Tag chips inside the results also update the tag bar above
        val resultsAdapter = SearchAdapter(onSpeakerClickListener, onEventClickListener, object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
                tagCallback.onCheckedChanged(v, isChecked)
                // tagCallback has already logged the tap and updated the view model. Here
                // checkAndReturnPosition marks the matching chip in the bar and returns its
                // position, and only that item is redrawn.
                val position = tagsAdapter.checkAndReturnPosition(v!!.tag as String, isChecked)
                tagsAdapter.notifyItemChanged(position)
            }
        })
        view!!.results_recycler.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = resultsAdapter
        }

        // The bar is filled only from the first emission, because the observer then removes itself
        // and later tag updates are ignored.
        viewModel.allTags.observe(this, Observer {
            tagsAdapter.addData(it)

            viewModel.allTags.removeObservers(this)

            // An initial tag from the arguments is applied only after the chips exist, so its
            // position in the bar can be found and redrawn.
            arguments?.getString(SearchActivity.ARG_INIT_TAG)?.let { tag ->
                viewModel.updateQueryTags(tag, true)
                val position = tagsAdapter.checkAndReturnPosition(tag, true)
                tagsAdapter.notifyItemChanged(position)
            }
        })

        // Every new result state, whether loading, empty, error or success, replaces what the
        // results list shows.
        viewModel.results.observe(this, Observer {
            resultsAdapter.setResults(it)
        })
    }

    companion object {
        fun newInstance() = SearchFragment()
    }
}
