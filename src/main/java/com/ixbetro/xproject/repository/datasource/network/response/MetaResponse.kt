/*
 * Base type of list responses that carry a paging Meta.
 */
package com.ixbetro.xproject.repository.datasource.network.response

abstract class MetaResponse {
    abstract val meta: Meta
}
