package com.velvevex.common.ui.custom

import com.velvevex.repository.model.enums.QuantityType

/** One step of QuantityInput's minus/plus buttons: a piece, or 0.1 kg. */
fun QuantityType.quantitySign(): Float = when (this) {
    QuantityType.PIECE -> 1f
    QuantityType.KG -> 0.1f
}
