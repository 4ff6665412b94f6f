/*
 * Builds the More screen: it inflates fr_more, sets up three lists (marketing contacts, sponsors
 * and a horizontal row of conference links) and fills them from the MoreViewModel LiveData
 * streams, observed with the fragment as lifecycle owner. Taps open other screens or external apps
 * and log analytics events. The fragment also listens to the app bar offset and resizes the menu
 * block in onOffsetChanged, using pixel sizes cached in fields on the first offset callback. Every
 * view lookup goes through requireView(), so the setup in onActivityCreated depends on
 * onCreateView having returned a view.
 */
package com.ixbetro.xproject.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixbetro.xproject.R
import com.ixbetro.xproject.repository.datasource.uimodel.mapContactItems
import com.ixbetro.xproject.ui.speakers.detail.ContactsAdapter
import com.ixbetro.xproject.utils.fragment.AnalyticsFragment
import com.ixbetro.xproject.utils.view.openMapChooser
import com.ixbetro.xproject.utils.view.openWebPage
import com.ixbetro.xproject.utils.view.RecyclerItemClickListener
import com.google.android.material.appbar.AppBarLayout

import org.koin.androidx.viewmodel.ext.android.viewModelByClass

class MoreFragment : AnalyticsFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Resolved through Koin by class, so the instance comes from the app's Koin module rather than
     * being constructed here.
     */
    val viewModel by viewModelByClass(MoreViewModel::class)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fr_more, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment for offset callbacks; each app bar scroll step then calls
        // onOffsetChanged, which resizes the menu block.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
            .addOnOffsetChangedListener(this)

        val marketingAdapter = MainContactsAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_marketing).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = marketingAdapter
        }

        val sponsorsAdapter = MainSponsorsAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_sponsors).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sponsorsAdapter
        }

        // Each emission of the contact list is handed to the marketing adapter, whose row order
        // matters because a tapped row's position is passed on as an index below.
        viewModel.aboutContacts.observe(this) {
            marketingAdapter.addData(it)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_marketing)
            .addOnItemTouchListener(RecyclerItemClickListener(object :
                RecyclerItemClickListener.OnItemClickListener {
                override fun onSingleClick(position: Int) {
                    // The adapter position of the tapped row goes unchanged to
                    // MarketingContactsActivity, so it has to match the order of the list the
                    // adapter received.
                    MarketingContactsActivity.start(this@MoreFragment.context, position)
                }

                override fun onLongClick(position: Int) {}
            }))

        requireView().findViewById<ImageView>(R.id.iv_more_about_developers).setOnClickListener {
            AboutActivity.start(context)
        }

        requireView().findViewById<ImageView>(R.id.iv_more_settings).setOnClickListener {
            SettingsActivity.start(context)
        }

        // Each contact tap logs an event and opens the link in a browser only while the fragment
        // still has a context.
        val contactsAdapter = ContactsAdapter(object : ContactsAdapter.ContactHolder.OnContactClickListener {
            override fun onContactClick(webLink: String) {
                analytics.log("open_contact_link")
                context?.let { safeContext -> openWebPage(safeContext, webLink) }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rv_contacts).run {
            layoutManager = LinearLayoutManager(
                this@MoreFragment.context,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = contactsAdapter
        }

        // A null conference clears the description text; the map click listener is set only when a
        // map value is present, otherwise any earlier listener is left unchanged.
        viewModel.description.observe(this) { conference ->
            requireView().findViewById<TextView>(R.id.tv_conference_description).text =
                conference?.description
            conference?.map?.let { map ->
                requireView().findViewById<ImageView>(R.id.iv_more_map).setOnClickListener {
                    analytics.log("open_map_chooser")
                    context?.let { safeContext ->
                        openMapChooser(safeContext, map, conference.name)
                    }
                }
            }

            // Missing links are treated as an empty list before mapping, so a null conference or
            // null links still reach submitList.
            contactsAdapter.submitList(mapContactItems(conference?.links.orEmpty()))
        }

        // Null sponsor emissions are skipped; only non-null lists reach the adapter.
        viewModel.sponsors.observe(this) {
            it?.let { items -> sponsorsAdapter.addData(items) }
        }

        requireView().findViewById<NestedScrollView>(R.id.nested_scroll)
            .setOnScrollChangeListener { view: NestedScrollView?, _, _, _, _ ->
                view?.apply {
                    // canScrollVertically(1) is false once the content cannot move further down,
                    // so the event is logged on every scroll callback that ends at the bottom, not
                    // just once.
                    if (!canScrollVertically(1)) {
                        analytics.log("more_screen_scrolled_to_down")
                    }
                }
            }
    }

    /**
     * -1 marks a size not yet read; the first offset callback fills scrollRange and the menu sizes
     * and keeps them for later calls.
     */
    private var scrollRange = -1
    private var maxWidth = -1
    private var maxHeight = -1
    private var minHeight = -1
    private var minWidth = -1
    private var oldWidth = -1

    // Scales the menu block between its collapsed and expanded size as the app bar scrolls
    override fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
        // Sizes are read once. If appBar is null, scrollRange and maxWidth stay at -1 and the read
        // is tried again on the next callback.
        if (scrollRange == -1 || maxWidth == -1) {
            scrollRange = appBar?.totalScrollRange ?: -1
            maxWidth = appBar?.width ?: -1

            minHeight = resources.getDimensionPixelOffset(R.dimen.more_menu_min_height)
            maxHeight = resources.getDimensionPixelOffset(R.dimen.more_menu_max_height)
            minWidth = resources.getDimensionPixelOffset(R.dimen.more_menu_width)
        }
        // verticalOffset runs from 0 when fully expanded to -totalScrollRange when collapsed, so
        // percentage falls from 1 to 0; with scrollRange 200 and offset -100 it is 0.5.
        val percentage = 1 + verticalOffset.toFloat() / scrollRange

        val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.constraint)
        val layoutParams = constraintLayout.layoutParams

        // Linear interpolation between minWidth and maxWidth: with maxWidth 1000, minWidth 200 and
        // percentage 0.5 the width is 800 * 0.5 + 200 = 600; the height uses the same formula
        // between minHeight and maxHeight.
        val newWidth = ((maxWidth - minWidth) * percentage).toInt() + minWidth
        // Params are reassigned only when the new width differs from oldWidth, which records the
        // width the block had before the previous update, so callbacks whose width matches that
        // value make no layout change.
        if (newWidth != oldWidth) {
            oldWidth = layoutParams.width

            layoutParams.width = newWidth
            layoutParams.height =
                ((maxHeight - minHeight) * percentage).toInt() + minHeight

            // Assigning the params back is what makes the view request a new layout; changing
            // their fields alone does not.
            constraintLayout.layoutParams = layoutParams
        }
    }

    companion object {

        fun newInstance() = MoreFragment()
    }
}
