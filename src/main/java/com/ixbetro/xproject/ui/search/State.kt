/*
 * Lists the states an Empty search result can carry.
 */
package com.ixbetro.xproject.ui.search

enum class State {
    CLEAR,
    EMPTY,
    LOADING
}
