/*
 * Opens the search screen with an optional initial tag id as an intent extra, which the hosted
 * SearchFragment then receives as its arguments bundle.
 */
package com.ixbetro.xproject.ui.search

import android.content.Context
import android.content.Intent

import com.ixbetro.xproject.utils.activity.SingleFragmentActivity

class SearchActivity : SingleFragmentActivity() {

    companion object {
        const val ARG_INIT_TAG = "ARG_INIT_TAG"
        const val TAG_ROW_COUNT = 2

        fun start(context: Context?, tagUUID: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)
            // A null tagUUID is still stored under ARG_INIT_TAG, as a null extra.
            intent.putExtra(ARG_INIT_TAG, tagUUID)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }

    override fun getFragment(): SearchFragment =
        SearchFragment.newInstance()
            .also { it.arguments = intent.extras }
}
