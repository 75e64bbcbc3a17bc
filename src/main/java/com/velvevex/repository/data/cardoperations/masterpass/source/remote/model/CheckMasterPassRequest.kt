/*
 * Request body with a store id and msisdn, both required non-null strings.
 */
package com.velvevex.repository.data.cardoperations.masterpass.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckMasterPassRequest(
    val storeId: String,
    val msisdn: String,
)
