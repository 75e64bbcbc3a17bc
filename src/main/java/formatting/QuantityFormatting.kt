package formatting

import com.velvevex.repository.model.enums.QuantityType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A quantity as the quantity field shows it: whole pieces for PIECE ("2"), one decimal with a
 * '.' separator for KG ("1.5").
 */
fun String.formatWithType(type: QuantityType): String = toDouble().formatQuantity(type)

fun Float.formatWithType(type: QuantityType): String = toDouble().formatQuantity(type)

private fun Double.formatQuantity(type: QuantityType): String = when (type) {
    QuantityType.PIECE -> toInt().toString()
    QuantityType.KG -> DecimalFormat("0.0", DecimalFormatSymbols(Locale.getDefault()).apply { decimalSeparator = '.' }).format(this)
}
