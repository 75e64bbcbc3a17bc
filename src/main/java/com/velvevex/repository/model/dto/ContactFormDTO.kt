/*
 * Holds the fields of a contact form, each mapped by @Json to a JSON key of the same name.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so any subset of keys can be read, and all are
 * var so the form can be filled in after construction.
 */
data class ContactFormDTO(

	@Json(name = "address")
	var address: String? = null,

	@Json(name = "age")
	var age: Int? = null,

	@Json(name = "city")
	var city: String? = null,

	@Json(name = "companyTitle")
	var companyTitle: String? = null,

	@Json(name = "contactChannel")
	var contactChannel: String? = null,

	@Json(name = "email")
	var email: String? = null,

	@Json(name = "firstName")
	var firstName: String? = null,

	@Json(name = "gender")
	var gender: String? = null,

	@Json(name = "lastName")
	var lastName: String? = null,

	@Json(name = "message")
	var message: String? = null,

	@Json(name = "orderCode")
	var orderCode: String? = null,

	@Json(name = "phoneNumber")
	var phoneNumber: String? = null,

	@Json(name = "storeId")
	var storeId: String? = null,

	@Json(name = "ticketCategory")
	var ticketCategory: String? = null
)
