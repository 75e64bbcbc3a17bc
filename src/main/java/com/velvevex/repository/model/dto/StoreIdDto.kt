/*
 * Wraps a single required store id; Moshi supplies its JSON adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreIdDto(val storeId: String)
