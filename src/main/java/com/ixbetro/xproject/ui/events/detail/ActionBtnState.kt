/*
 * Pairs the action button's label resource with its visibility.
 */
package com.ixbetro.xproject.ui.events.detail

import androidx.annotation.StringRes

data class ActionBtnState(
    @StringRes val textResId: Int,
    val isVisible: Boolean
)
