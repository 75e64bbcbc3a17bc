package helpers

/** The currency an event names: the price's, or TRY where it has none. */
fun toCurrencyCode(currency: String?): String = currency?.takeIf { it.isNotBlank() } ?: "TRY"

/** The search an event names: the query, or "No search_term" where the product was reached by none. */
fun toSearchTerm(query: String?): String = query?.takeIf { it.isNotBlank() } ?: "No search_term"
