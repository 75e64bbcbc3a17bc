/*
 * Turns a criteria response into its publish-criteria text; a null response or a null field gives
 * an empty string.
 */
package com.telvonia.v2.productreview.domain

import com.telvonia.v2.productreview.data.source.remote.model.response.ReviewCriteriaResponse

internal object ReviewPublishCriteriaMapper : (ReviewCriteriaResponse?) -> String {
    override operator fun invoke(input: ReviewCriteriaResponse?): String {
        return input?.reviewPublishCriteria ?: ""
    }
}
