/*
 * Flattens a SearchResult into RecyclerView rows: headed event and speaker sections, or a single
 * loading, empty or clear placeholder. Each row's layout resource id doubles as its view type.
 * onCreateViewHolder inflates that layout and picks the holder, and onBindViewHolder casts the
 * holder and the data by the same id.
 */
package com.ixbetro.xproject.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.ui.events.list.BaseEventViewHolder
import com.ixbetro.xproject.ui.events.list.EventOnSearchViewHolder
import com.ixbetro.xproject.ui.speakers.list.SpeakerViewHolder
import com.ixbetro.xproject.utils.view.inflateWithInnerContext

class SearchAdapter(
    private val onSpeakerClickListener: SpeakerViewHolder.Callback,
    private val onEventClickListener: BaseEventViewHolder.Callback,
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. setResults replaces them all, and the overrides below read them by
     * position.
     */
    private val results = mutableListOf<ResultDataHolder<Any>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout resource id, so it is inflated as-is before the holder class
        // is chosen.
        val view = parent.inflateWithInnerContext(viewType)

        // An id with no branch throws an IllegalArgumentException that carries the numeric id.
        return when (viewType) {
            R.layout.li_event -> {
                EventOnSearchViewHolder(view).also {
                    it.setListener(onEventClickListener)
                    // Event rows are the only holders given the checked-change listener.
                    it.setCheckedListener(onCheckedChangeListener)
                }
            }
            R.layout.li_speaker -> {
                SpeakerViewHolder(view).also {
                    it.setListener(onSpeakerClickListener)
                }
            }
            R.layout.li_search_header -> { HeaderViewHolder(view) }
            R.layout.layout_loading_state -> { LoadingHolder(view) }
            R.layout.layout_empty_state -> { EmptyHolder(view) }
            R.layout.layout_clear_state -> { ClearHolder(view) }
            else -> throw IllegalArgumentException("$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType returns the same id as this row's type, so the holder created for it
        // matches the casts below.
        with(results[position]) {
            // Loading, empty and clear rows fall to the empty else branch because their layouts
            // need no data.
            when (type) {
                R.layout.li_event -> (holder as EventOnSearchViewHolder).bind(data as EventItem)
                R.layout.li_speaker -> (holder as SpeakerViewHolder).bind(data as SpeakerListItem)
                // Header data is a string resource id, set on the header TextView.
                R.layout.li_search_header -> (holder as HeaderViewHolder).bind(data as Int)
                else -> {}
            }
        }
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun getItemViewType(position: Int): Int {
        return results[position].type
    }

    /**
     * The interface is invariant in T, so casting each row class to ResultDataHolder<Any> is
     * unchecked. Generics are erased at run time, so the cast does not fail.
     */
    @Suppress("UNCHECKED_CAST")
    fun setResults(inputResult: SearchResult) {
        // Old rows are dropped first, so an Error result leaves the list empty.
        results.clear()
        when (inputResult) {
            is SearchResult.Success -> {
                with(inputResult) {
                    // A section (header plus items) appears only when its list is non-empty. For
                    // example, 2 events and 0 speakers give 3 rows: the events header, then each
                    // event.
                    if (events.isNotEmpty()) {
                        results.add(
                            Header(R.string.label_events) as ResultDataHolder<Any>
                        )
                        results.addAll(
                            events.map {
                                EventResult(it) as ResultDataHolder<Any>
                            }
                        )
                    }
                    if (speakers.isNotEmpty()) {
                        results.add(
                            Header(R.string.label_speakers) as ResultDataHolder<Any>
                        )
                        results.addAll(
                            speakers.map {
                                SpeakerResult(it) as ResultDataHolder<Any>
                            }
                        )
                    }
                }
            }
            is SearchResult.Empty -> {
                with(inputResult) {
                    // A State other than LOADING, EMPTY or CLEAR adds no row, which leaves zero
                    // items.
                    when (state) {
                        State.LOADING -> {
                            results.add(
                                Loading(state) as ResultDataHolder<Any>
                            )
                        }
                        State.EMPTY -> {
                            results.add(
                                Empty(state) as ResultDataHolder<Any>
                            )
                        }
                        State.CLEAR -> {
                            results.add(
                                Clear(state) as ResultDataHolder<Any>
                            )
                        }
                        else -> {
                            // not handled
                        }
                    }
                }
            }
            is SearchResult.Error -> {}
        }
        // The rows are rebuilt rather than diffed, so the RecyclerView rebinds every visible item.
        notifyDataSetChanged()
    }

    /**
     * Row model: type is the layout id used as the view type, and data is what onBindViewHolder
     * hands to the holder.
     */
    interface ResultDataHolder<T> {
        val type: Int
        val data: T
    }

    class Header(val header: Int) : ResultDataHolder<Int> {
        override val type: Int
            get() = R.layout.li_search_header

        override val data: Int
            get() = header

    }

    class EventResult(private val eventItem: EventItem) : ResultDataHolder<EventItem> {
        override val type: Int
            get() = R.layout.li_event

        override val data: EventItem
            get() = eventItem
    }

    class SpeakerResult(private val speakerListItem: SpeakerListItem) : ResultDataHolder<SpeakerListItem> {
        override val type: Int
            get() = R.layout.li_speaker

        override val data: SpeakerListItem
            get() = speakerListItem
    }

    /**
     * Empty, Loading and Clear carry the State only to fill data, and the adapter reads just their
     * type.
     */
    class Empty(private val state: State) : ResultDataHolder<State> {
        override val type: Int
            get() = R.layout.layout_empty_state

        override val data: State
            get() = state

    }

    class Loading(private val state: State) : ResultDataHolder<State> {
        override val type: Int
            get() = R.layout.layout_loading_state

        override val data: State
            get() = state

    }

    class Clear(private val state: State) : ResultDataHolder<State> {
        override val type: Int
            get() = R.layout.layout_clear_state

        override val data: State
            get() = state

    }

    /**
     * The TextView is looked up again on every bind.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(headerText: Int) {
            itemView.findViewById<TextView>(R.id.tv_search_header).setText(headerText)
        }
    }
    class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ClearHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
