/*
 * onCreate inflates getLayout, adds getFragment's fragment to R.id.container only on a fresh
 * start, then calls configure; afterwards switchFragment replaces whatever the container shows.
 */
package com.ixbetro.xproject.utils.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.Analytics
import org.koin.android.ext.android.get

/**
 * Activity that shows one fragment at a time in its R.id.container
 */
abstract class SingleFragmentActivity : AppCompatActivity() {

    abstract fun getFragment(): Fragment

    @LayoutRes
    open fun getLayout(): Int = R.layout.ac_container

    open fun configure() {}

    /**
     * Resolved from Koin on each call.
     */
    fun getAnalytics(): Analytics = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        // After recreation the fragment manager restores the previous fragment itself; adding
        // another here would put a second one in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, getFragment())
                .commit()
        }
        // Runs after setContentView, so subclasses can reach the layout's views.
        configure()
    }

    /**
     * isForward = true puts the replacement on the back stack so Back restores the previous
     * fragment; false replaces it outright.
     */
    fun switchFragment(fragment: Fragment, isForward: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .apply { if (isForward) addToBackStack(null) }
            .commit()
    }
}
