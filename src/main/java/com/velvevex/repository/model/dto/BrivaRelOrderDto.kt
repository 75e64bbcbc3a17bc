/*
 * Describes an order step for a consignment in a store, with optional products and time slot.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class BrivaRelOrderDto(
    val consignmentId: String,
    val orderId: String,
    val step: String,
    val storeId: String,
    val productList: List<BrivaRelOrderProductDto>? = null,
    val timeSlot: String? = ""
) {
    /**
     * Builds a fresh Moshi on every call and returns this object as a JSON string.
     */
    fun convertToString(): String {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(BrivaRelOrderDto::class.java)
        return jsonAdapter.toJson(this)
    }
}
