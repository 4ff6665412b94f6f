/*
 * Base fragment that gives subclasses an Analytics resolved lazily from Koin on first use.
 */
package com.ixbetro.xproject.utils.fragment

import androidx.fragment.app.Fragment
import com.ixbetro.xproject.ui.Analytics
import org.koin.android.ext.android.inject

abstract class AnalyticsFragment : Fragment() {
    val analytics: Analytics by inject()
}
