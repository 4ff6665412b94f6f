/*
 * Pairs query text with checked tags. It is empty when the query is under three characters and no
 * tag is checked.
 */
package com.ixbetro.xproject.ui.search

data class SearchRequest(
        val query: String = "",
        val tags: Set<String> = emptySet()
) {
    fun isEmpty(): Boolean = (query.isEmpty() || query.length < 3) && tags.isEmpty()
}
