/*
 * Holds an account's id and name, with optional subName and imageId that both default to null.
 */
package com.velvevex.repository.model.entities.account.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountEntity(
    var id: Int,
    var name: String,
    var subName: String? = null,
    var imageId: Int? = null
)
