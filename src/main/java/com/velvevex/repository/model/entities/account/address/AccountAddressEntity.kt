/*
 * Holds three nullable lists of Address, read and written as JSON through a generated Moshi
 * adapter.
 */
package com.velvevex.repository.model.entities.account.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountAddressEntity(
    val addressList: List<Address>?,
    var deliveryAddress: List<Address>?,
    var invoiceAddress: List<Address>?
)
