/*
 * Holds a selected store type and a store id; Moshi generates its JSON adapter from the
 * annotation.
 */
package com.velvevex.repository.model.entities.entrance

import com.velvevex.repository.model.enums.StoreType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnteranceStore (
    var selectedStoreType : StoreType,
    val selectedStoreId : String
)
