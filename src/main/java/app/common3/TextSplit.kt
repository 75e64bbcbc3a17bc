package app.common3

/** moved from InstrumentUtils.kt (left out), for the product page's stamps. */
fun String.splitByUnderscore(): List<String> {
    // Empty parts are kept, so "a__b" gives ["a", "", "b"].
    return this.split("_")
}
