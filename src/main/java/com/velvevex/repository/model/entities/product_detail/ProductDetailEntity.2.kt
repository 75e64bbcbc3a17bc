package com.velvevex.repository.model.entities.product_detail

import com.velvevex.repository.model.enums.QuantityType

@Suppress("DEPRECATION")
fun setDefaultQuantity(
    minQuantity: String?,
    quantityType: QuantityType?
): String? {
    // PIECE truncates toward zero, so "2.7" gives "2". KG keeps the double, so "1" gives "1.0".
    when (quantityType) {
        QuantityType.PIECE -> {
            return minQuantity?.toDouble()?.toInt().toString()
        }

        QuantityType.KG -> {
            return minQuantity?.toDouble().toString()
        }

        else -> {
            return null
        }
    }
}
