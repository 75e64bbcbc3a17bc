/*
 * Carries one mutable, non-null storeId string.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllModulesSapDto (
    var storeId: String
)
