/*
 * Holds the two optional lists a contact form offers, channels and ticket categories, read from
 * keys ohChannels and ohTicketCategories.
 */
package com.velvevex.repository.model.entities.account.help.contactform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelAndCategoriesEntity(
    @Json(name = "ohChannels")
    val ohChannels: List<ContactChannel>?,
    @Json(name = "ohTicketCategories")
    val contactTicketCategories: List<ContactTicketCategory>?
)
