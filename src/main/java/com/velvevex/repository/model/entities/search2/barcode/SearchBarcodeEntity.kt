package com.velvevex.repository.model.entities.search2.barcode

import i.l.a.i_2
import i.l.a.k

/**
 * Both fields default to null, so an empty object still parses.
 */
@k(generateAdapter = true)
data class SearchBarcodeEntity(
    @i_2(name = "iId")
    val iId: String? = null,

    @i_2(name = "pId")
    val pId: String? = null
)
