/*
 * Response model for the check call: nine nullable strings, each bound to the JSON key of the same
 * name and defaulting to null, so any of these keys may be absent or null.
 */
package com.velvevex.repository.data.cardoperations.masterpass.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckMasterPassResponse(
  @Json(name = "clientId")
  val clientId: String? = null,
  @Json(name = "msisdn")
  val msisdn: String? = null,
  @Json(name = "referenceNo")
  val referenceNo: String? = null,
  @Json(name = "requestUrl")
  val requestUrl: String? = null,
  @Json(name = "sendSms")
  val sendSms: String? = null,
  @Json(name = "sendSmsLanguage")
  val sendSmsLanguage: String? = null,
  @Json(name = "token")
  val token: String? = null,
  @Json(name = "type")
  val type: String? = null,
  @Json(name = "userId")
  val userId: String? = null
)
