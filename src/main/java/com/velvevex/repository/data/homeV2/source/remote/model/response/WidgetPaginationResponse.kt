/*
 * Holds paging state read from JSON and derives the next page number from it.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetPaginationResponse(
    @Json(name = "currentPage") val currentPage: Int?,
    @Json(name = "totalPages") val totalPages: Int?
) {
    fun getNextPage(): Int? {
        val nextPage = (currentPage?:0) + 1
        // A missing value counts as 0. For example, page 2 of 3 gives 3 and page 3 of 3 gives
        // null; with both missing, 1 exceeds 0 and gives null.
        if (nextPage <= (totalPages ?: 0)) {
            return nextPage
        }
        return null

    }
}
