package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.enums.QuantityType

/**
 * A non-empty quantity wins over minQuantity, and non-numeric text throws NumberFormatException.
 * KG "2" gives "2.0"; PIECE "2.9" truncates to "2".
 */
fun setDefaultQuantity(minQuantity: String?, quantity: String?, quantityType: QuantityType?): String? {
    val finalQuantity =
        if (!quantity.isNullOrEmpty()) quantity
        else minQuantity
    return when {
        finalQuantity.isNullOrEmpty() || quantityType == null -> null
        else ->
            when (quantityType) {
                QuantityType.KG -> finalQuantity.toDouble().toString()
                QuantityType.PIECE -> finalQuantity.toDouble().toInt().toString()
            }
    }
}
