package numbers

/** The number in this text, with a comma or a dot as the decimal mark; null when it is no number. */
fun String.parseDoubleOrNull(): Double? = replace(',', '.').toDoubleOrNull()
