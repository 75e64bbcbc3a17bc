/*
 * Holds a response whose only field, status, may be absent or null.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WawlabsEventResponse(val status: String? = null)
