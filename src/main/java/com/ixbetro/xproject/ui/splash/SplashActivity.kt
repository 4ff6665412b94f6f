/*
 * Hosts the splash screen by handing the shared single-fragment activity a new SplashFragment.
 */
package com.ixbetro.xproject.ui.splash

import com.ixbetro.xproject.utils.activity.SingleFragmentActivity

class SplashActivity : SingleFragmentActivity() {
    override fun getFragment(): SplashFragment =
        SplashFragment.newInstance()
}
