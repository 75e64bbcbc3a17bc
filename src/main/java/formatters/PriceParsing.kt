package formatters

/**
 * The amount of a price text as the shop's server writes it ("1.234,56 TL"): the currency and
 * spaces dropped, "." as the thousands mark and "," as the decimal one. Null when no number is left.
 */
fun String.parsePrice(): Double? {
    val digits = filter { it.isDigit() || it == ',' || it == '.' }
    return digits.replace(".", "").replace(',', '.').toDoubleOrNull()
}
