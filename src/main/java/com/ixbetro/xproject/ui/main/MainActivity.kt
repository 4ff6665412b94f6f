/*
 * Hosts the app's top-level screens in SingleFragmentActivity's container. The events pager is
 * added first, and each bottom navigation tap replaces the container's fragment with a newly
 * created one, never reusing an earlier instance.
 */
package com.ixbetro.xproject.ui.main

import android.content.Context
import android.content.Intent
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.events.pager.EventsPagerFragment
import com.ixbetro.xproject.ui.more.MoreFragment
import com.ixbetro.xproject.ui.scheduler.SchedulerFragment
import com.ixbetro.xproject.ui.speakers.list.SpeakersFragment
import com.ixbetro.xproject.utils.activity.SingleFragmentActivity
import kotlinx.android.synthetic.main.ac_main.*

/**
 * Main screen: events by room, the schedule, speakers and more, switched by the bottom navigation
 */
class MainActivity : SingleFragmentActivity() {

    // ac_main must hold R.id.container as well as bottom_navigation, since the base class adds and
    // replaces fragments in that container.
    override fun getLayout(): Int = R.layout.ac_main

    override fun getFragment() = EventsPagerFragment.newInstance()

    override fun configure() {
        bottom_navigation.setOnNavigationItemSelectedListener { item ->
            val fragment = when (item.itemId) {
                // Ids not matched by these branches fall to else and get a fresh events pager.
                R.id.nav_scheduler -> SchedulerFragment.newInstance()
                R.id.nav_speakers -> SpeakersFragment.newInstance()
                R.id.nav_more -> MoreFragment.newInstance()
                else -> EventsPagerFragment.newInstance()
            }
            // isForward = false keeps tab switches off the back stack, so Back does not step
            // through earlier tabs.
            switchFragment(fragment, isForward = false)
            // Returning true lets the bottom navigation show the tapped item as selected.
            true
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
