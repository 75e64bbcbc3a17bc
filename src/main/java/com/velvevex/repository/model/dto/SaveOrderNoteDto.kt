/*
 * Carries cartId, orderNote and storeId, all required non-null strings.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveOrderNoteDto(val cartId: String, val orderNote: String, val storeId: String)
