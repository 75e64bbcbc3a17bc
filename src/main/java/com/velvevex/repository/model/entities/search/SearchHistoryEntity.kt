/*
 * A search-history record with a nullable id, optional text and a store type; the secondary
 * constructor leaves id null.
 */
package com.velvevex.repository.model.entities.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryEntity(
    var id: Int?,
    var searchText: String? = null,
    var storeType: Int
) {
    constructor(searchText: String, storeType: Int):this(null, searchText, storeType)
}
