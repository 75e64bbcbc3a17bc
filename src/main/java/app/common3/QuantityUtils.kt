/*
 * Converts weights to grams and back: the KG unit is multiplied by 1000 when parsed and divided by
 * 1000 when normalized, while other units keep their value.
 */
package app.common3

import com.velvevex.repository.model.enums.QuantityType
import kotlin.math.round

fun parseWeightGrams(value: String?, uomValue: String): Int {
    return try {
        // A comma is read as the decimal point, so "1,5" in KG gives 1500.
        if (uomValue.equals(QuantityType.KG.type, ignoreCase = true)) round((value?.replace(",", ".")
            ?.toDouble()
            ?: 0.0) * 1000).toInt() else (value?.replace(",", ".")
            ?.toDouble() ?: 0.0).toInt()
    } catch (e: Exception) {
        0
    }
}

/** Moved here from AppUtils.kt, which stays out of the build. */
fun normalizeWeight(weight: Double, quotaUnit: String): Double {
    var _weight = weight
    try {
        if (quotaUnit.equals(QuantityType.KG.type, ignoreCase = true)) {
            _weight /= 1000L
        }
    } catch (_: Exception) {
    }
    return _weight
}
