/*
 * Holds a category's code, URLs, name and meta title and description.
 */
package app.listing

data class MetaCategory(
    val code: String,
    val customUrl: String,
    val metaDescription: String,
    val metaTitle: String,
    val name: String,
    val url: String,
)
