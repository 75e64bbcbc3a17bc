/*
 * Moshi model for the personal-info reply that maps short JSON keys onto readable property names.
 * Every field is nullable and has a default, so a missing key does not fail parsing.
 */
package com.velvevex.repository.v2.useroperations.data.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi's codegen build the adapter, so the constructor defaults apply to
 * keys absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "persId") val personalizationId: String? = null,
    @Json(name = "dob")var dateOfBirth: String? = null,
    @Json(name = "ph")var phoneNumber: String? = null,
    @Json(name = "eml")var email: String? = null,
    @Json(name = "gndr")var gender: String? = null,
    @Json(name = "fn")var firstName: String? = null,
    @Json(name = "ln")var lastName: String? = null,
    @Json(name = "tcNo")var tcNo: String? = null,
    @Json(name = "nwslttrsub")var isNewsletterSubscribed: Boolean? = null,
    @Json(name = "order_url")var orderUrl: String? = null,
    @Json(name = "checkout_url")var checkoutUrl: String? = null,
    @Json(name = "contactus_url")var contactUsUrl: String? = null,
    @Json(name = "magazaSMSNtf")var magazaSMSNtf: Boolean? = false,
    @Json(name = "magazaEmailNtf")var magazaEmailNtf: Boolean? = false,
    @Json(name = "marketSMSNtf")var marketSMSNtf: Boolean? = false,
    @Json(name = "marketEmailNtf")var marketEmailNtf: Boolean? = false,
    @Json(name = "isPhoneValidated")var isPhoneValidated: Boolean? = false,
)
