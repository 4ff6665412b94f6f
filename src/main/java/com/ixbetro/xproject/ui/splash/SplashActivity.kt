package com.ixbetro.xproject.ui.splash

import com.ixbetro.xproject.utils.activity.SingleFragmentActivity

class SplashActivity : SingleFragmentActivity() {
    override val fragment: SplashFragment
        get() = SplashFragment.newInstance()
}
