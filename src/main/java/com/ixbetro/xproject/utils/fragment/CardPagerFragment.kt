/*
 * onActivityCreated builds the adapter through initCardAdapter, sets it on the pager of
 * fr_card_pager, links the pager to the activity's dots if it offers them, and then calls the
 * subclass's configure.
 */
package com.ixbetro.xproject.utils.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixbetro.xproject.R
import com.google.android.material.tabs.TabLayout

/**
 * Pager of cards in R.id.cards_pager; the hosting activity may show its dots
 */
abstract class CardPagerFragment : AnalyticsFragment() {

    /**
     * Set only in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardAdapter: FragmentStatePagerAdapter

    /**
     * Null when the activity does not implement DotsOwner; evaluated again on each access.
     */
    val dotsOwner: DotsOwner?
        get() = activity as? DotsOwner

    abstract fun initCardAdapter(): FragmentStatePagerAdapter

    abstract fun configure()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fr_card_pager, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cardAdapter = initCardAdapter()
        val pager = requireView().findViewById<ViewPager>(R.id.cards_pager)
        pager.adapter = cardAdapter
        // Skipped when there is no DotsOwner or it gives no TabLayout, leaving the pager without
        // dots.
        dotsOwner?.provideDotsLayout()?.setupWithViewPager(pager)
        // Runs last, so subclasses can use cardAdapter already attached to the pager.
        configure()
    }

    interface DotsOwner {
        fun provideDotsLayout(): TabLayout?
    }
}
