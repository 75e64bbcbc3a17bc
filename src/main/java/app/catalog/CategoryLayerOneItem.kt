package app.catalog

import com.velvevex.repository.model.entities.categories.LayerTwo

/**
 * Every field is nullable.
 */
data class CategoryLayerOneItem(
    val id: String?,
    val imageUrl: String?,
    val name: String?,
    val cat: String?,
    val categoryLayerTwoList: List<LayerTwo>?,
    val metaTitle: String?,
    val deepLink: String?
)
