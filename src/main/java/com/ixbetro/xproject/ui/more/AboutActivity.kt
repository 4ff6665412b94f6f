/*
 * Static about screen that only inflates its layout.
 */
package com.ixbetro.xproject.ui.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixbetro.xproject.R

/**
 * About the developers of the app
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_about)
    }

    companion object {
        /**
         * The context is nullable, so a fragment's context can be passed as is; with null nothing
         * starts.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
