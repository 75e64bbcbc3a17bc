/*
 * Holds the optional publish-criteria text returned by the criteria endpoint.
 */
package com.telvonia.v2.productreview.data.source.remote.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewCriteriaResponse(
val reviewPublishCriteria:String?
)
