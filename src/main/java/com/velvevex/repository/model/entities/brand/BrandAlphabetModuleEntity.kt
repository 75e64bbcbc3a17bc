/*
 * Alphabet brand module holding a list of strings, typed ALPHABET by its base class.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandAlphabetModuleEntity(val items: List<String>) : BrandModuleEntity(BrandModuleType.ALPHABET)
