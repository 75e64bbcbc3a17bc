package app.catalog

/**
 * Every field is nullable, and categoryLayerTwoList elements are untyped Any.
 */
data class CategoryLayerOneItem(
    val id: String?,
    val imageUrl: String?,
    val name: String?,
    val cat: String?,
    val categoryLayerTwoList: List<Any>?,
    val metaTitle: String?,
    val deepLink: String?
)
