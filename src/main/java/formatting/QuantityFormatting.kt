package formatting

import com.velvevex.repository.model.enums.QuantityType

/**
 * A quantity as its unit shows it, as the quantity fields clamp and default it elsewhere: PIECE
 * truncates to a whole number ("2.9" gives "2"), KG keeps the decimal ("2" gives "2.0").
 */
fun String.formatWithType(type: QuantityType): String = when (type) {
    QuantityType.PIECE -> toDouble().toInt().toString()
    QuantityType.KG -> toDouble().toString()
}

/** The stepped quantity of QuantityInput's minus/plus buttons, shown as its unit shows it. */
fun Float.formatWithType(type: QuantityType): String = when (type) {
    QuantityType.PIECE -> toInt().toString()
    // Rounded to two decimals, as the weight steps elsewhere are, so 1.2 - 0.1 shows 1.1.
    QuantityType.KG -> (Math.round(this * 100.0) / 100.0).toString()
}
