package com.velvevex.repository.model.entities.entrance

import com.velvevex.repository.model.enums.StoreType
import i.l.a.k

/**
 * Neither property may be null or absent; the adapter throws.
 */
@k(generateAdapter = true)
data class EnteranceStore (
    var selectedStoreType : StoreType,
    val selectedStoreId : String
)
