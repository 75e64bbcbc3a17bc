package com.velvevex.repository.model.entities.login

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The signed-in (or guest) user's token and profile, as the login endpoints return it and as the
 * one-row TokenEntity table stores it (the DAO reads and deletes the row with id 1). The profile
 * fields change in place when the user edits them. cartId comes from JSON only and is not stored.
 */
@Entity
@JsonClass(generateAdapter = true)
data class TokenEntity(
    @PrimaryKey
    val id: Long = 1,
    var userId: String? = null,
    @Json(name = "persId") var personalizationId: String? = null,
    @Json(name = "access_token") var token: String? = null,
    @Json(name = "refresh_token") var refreshToken: String? = null,
    @Json(name = "dob") var dateOfBirth: String? = null,
    @Json(name = "ph") var phoneNumber: String? = null,
    @Json(name = "eml") var email: String? = null,
    @Json(name = "gndr") var gender: String? = null,
    @Json(name = "fn") var firstName: String? = null,
    @Json(name = "ln") var lastName: String? = null,
    var tcNo: String? = null,
    @Json(name = "nwslttrsub") var isNewsletterSubscribed: Boolean? = null,
    @Json(name = "order_url") var orderUrl: String? = null,
    @Json(name = "checkout_url") var checkoutUrl: String? = null,
    @Json(name = "contactus_url") var contactUsUrl: String? = null,
    var magazaSMSNtf: Boolean? = null,
    var magazaEmailNtf: Boolean? = null,
    var marketSMSNtf: Boolean? = null,
    var marketEmailNtf: Boolean? = null,
    var isPhoneValidated: Boolean? = null
) {
    @Ignore
    var cartId: String? = null
}
