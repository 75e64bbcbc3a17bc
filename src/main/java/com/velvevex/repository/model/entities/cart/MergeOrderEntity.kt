/*
 * Model with no properties, which any JSON object maps to.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MergeOrderEntity {

}
