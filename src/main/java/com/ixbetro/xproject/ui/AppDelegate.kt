/*
 * On app start, initializes Joda-Time for Android and then starts Koin dependency injection with
 * mainModule.
 */
package com.ixbetro.xproject.ui

import android.app.Application
import com.ixbetro.xproject.di.mainModule
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.android.startKoin

class AppDelegate : Application() {

    override fun onCreate() {
        super.onCreate()
        JodaTimeAndroid.init(this)
        startKoin(this, listOf(mainModule))
    }
}
