/*
 * Keeps a set of checked tag strings and, after each check or uncheck, pushes the whole set to
 * subscribers.
 */
package com.ixbetro.xproject.ui.search

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

class ObservableTags {
    private val set = mutableSetOf<String>()
    private val onAdd = PublishSubject.create<Set<String>>()
    fun updateWith(tag: String, checked: Boolean) {
        if (checked) {
            set.add(tag)
        } else {
            set.remove(tag)
        }
        // Emits the live set itself, so a receiver holding it sees later changes.
        onAdd.onNext(set)
    }

    fun getObservable(): Flowable<Set<String>> = onAdd.toFlowable(BackpressureStrategy.LATEST)
}
