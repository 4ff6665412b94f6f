/*
 * Shows a list of tags as chips, all inflated from the one layout passed as state, which also
 * serves as every item's view type. addData replaces the whole list. checkAndReturnPosition marks
 * one tag and returns its row so the caller can refresh it. For the two enabled layouts, the first
 * view holder created builds a click listener that opens SearchActivity for the tapped tag, and
 * later holders reuse it.
 */
package com.ixbetro.xproject.ui.search

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem
import com.ixbetro.xproject.utils.view.inflateWithInnerContext

class TagsAdapter(private val state: Int = R.layout.chip_tag_enabled) : RecyclerView.Adapter<TagHolder>() {

    var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    private var clickListener: TagHolder.Callback? = null

    private val tags = ArrayList<TagItem>()

    companion object {
        @JvmField
        val SEARCHBAR = R.layout.chip_tag_search_bar
        @JvmField
        val OUTLINED = R.layout.chip_tag_outlined
        @JvmField
        val CLICKABLE = R.layout.chip_tag_enabled
        @JvmField
        val APPBAR = R.layout.chip_tag_enabled_appbar
        @JvmField
        val DISABLED = R.layout.chip_tag_disabled
        @JvmField
        val DISABLED_APPBAR = R.layout.chip_tag_disabled_appbar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        // The listener is built once, using the first parent's context. checkedListener must be
        // set before holders are created, or those holders never get it.
        addClickListener(parent)
        return TagHolder(
            parent.inflateWithInnerContext(viewType)
            , checkedListener, clickListener)
    }

    private fun addClickListener(parent: ViewGroup) {
        if (clickListener == null
            && (state == R.layout.chip_tag_enabled
                    || state == R.layout.chip_tag_enabled_appbar)
        ) {
            clickListener = (object : TagHolder.Callback {
                override fun onClick(tagUuid: String) {
                    SearchActivity.start(parent.context, tagUuid)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) =
        holder.bind(tags[position])

    override fun getItemCount(): Int = tags.size

    override fun getItemViewType(position: Int) = state

    fun addData(newTags: Array<TagItem>?) {
        if (newTags != null) {
            tags.clear()
            tags.addAll(newTags.asList())
            notifyDataSetChanged()
        }
    }

    fun checkAndReturnPosition(tagUuid: String, checked: Boolean): Int {
        for ((position, tag) in tags.withIndex()) {
            if (tag.tag_uuid == tagUuid) {
                tag.tag_selected = checked
                return position
            }
        }
        // An unknown uuid changes nothing but still returns 0, the same as a match in the first
        // row.
        return 0
    }
}
