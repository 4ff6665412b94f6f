/*
 * Hosts SettingsFragment inside the shared toolbar container layout. configure() runs the base
 * setup first, then makes the toolbar the action bar with the settings title and an up arrow.
 */
package com.ixbetro.xproject.ui.more

import android.content.Context
import android.content.Intent

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.ixbetro.xproject.R
import com.ixbetro.xproject.utils.activity.SingleFragmentActivity

class SettingsActivity : SingleFragmentActivity() {

    override fun getFragment(): Fragment = SettingsFragment.newInstance()

    override fun configure() {
        super.configure()
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setTitle(R.string.label_settings)
            setDisplayHomeAsUpEnabled(true)
        }
        // The toolbar's navigation icon acts as back and closes this screen.
        findViewById<Toolbar?>(R.id.toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayout(): Int = R.layout.ac_toolbar_container

    companion object {

        /**
         * A null context starts nothing, so callers can pass a fragment's nullable context
         * directly.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
