/*
 * Holds the delivery or return conditions text, which may be null.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.deliveryReturnConditions

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class DeliveryReturnConditionsResponse (
    val deliveryOrReturnConditions : String?
)
