/*
 * Body for the locations request; storeId alone has no default and must be passed, while the two
 * flags default to null.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressLocationRequest(
    var parentCode: String = "",
    var isShippingAddress: Boolean? = null,
    var isBillingAddress: Boolean? = null,
    var storeId: String
)
