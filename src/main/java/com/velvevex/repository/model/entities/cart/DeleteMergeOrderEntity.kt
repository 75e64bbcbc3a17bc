/*
 * Type with no properties that serializes as an empty JSON object.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteMergeOrderEntity
