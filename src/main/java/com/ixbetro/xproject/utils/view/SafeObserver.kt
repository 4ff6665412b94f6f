package com.ixbetro.xproject.utils.view

import androidx.lifecycle.Observer

/**
 * Observer that skips null values
 */
class SafeObserver<T>(private val onValue: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T?) {
        value?.let(onValue)
    }
}
