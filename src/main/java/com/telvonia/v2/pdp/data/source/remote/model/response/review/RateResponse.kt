/*
 * Moshi model holding two nullable Ints, numberOfComment and rate.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.review

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateResponse(
    val numberOfComment: Int?,
    val rate: Int?,
)
