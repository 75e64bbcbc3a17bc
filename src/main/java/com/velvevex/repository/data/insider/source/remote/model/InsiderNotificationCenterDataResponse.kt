/*
 * Holds one notification entry. Every field is nullable and defaults to null, so any key may be
 * missing.
 */
package com.velvevex.repository.data.insider.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsiderNotificationCenterDataResponse(
    val title: String? = null,
    val message: String? = null,
    val imageUrl: String? = null,
    val camp_id: String? = null,
    val camp_type: String? = null,
    val deep_links: DeepLinks? = null,
)
