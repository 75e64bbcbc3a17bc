/*
 * Holds one top brand's name, value, image URL and deep link, all nullable.
 */
package app.catalog

data class TopBrandItem(
    val name: String?,
    val value: String?,
    val imageUrl: String?,
    val deepLink: String?
)
