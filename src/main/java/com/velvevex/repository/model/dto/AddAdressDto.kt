/*
 * Holds the data for adding an address, together with the store, cart and delivery-page context.
 * Every field is a mutable var with a default value, so an empty instance can be created and
 * filled in later.
 */
package com.velvevex.repository.model.dto

import com.velvevex.repository.model.enums.AddressType
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds a JSON adapter for this class. Unset fields keep their defaults:
 * shipindividual is true and type is the DELIVERYANDINVOICE type string.
 */
@JsonClass(generateAdapter = true)
data class AddAdressDto(
    var addressId: String? = null,
    var city: String? = null,
    var companyName: String? = null,
    var content: String? = null,
    var email: String? = null,
    var fName: String? = null,
    var lName: String? = null,
    var phone: String? = null,
    var shipindividual: Boolean = true,
    var taxAdmin: String? = null,
    var taxNumber: String? = null,
    var tcno: String? = null,
    var title: String? = null,
    var town: String? = null,

    var district: String? = null,


    var storeId: String? = null,
    var type: String = AddressType.DELIVERYANDINVOICE.type,
    var deliveryPage: Boolean? = null,
    var cartId: String? = null
)
