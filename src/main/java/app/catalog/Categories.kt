/*
 * Groups two lists of layer-one category items, top and default.
 */
package app.catalog

data class Categories(
    val layerOneTopCategories: List<CategoryLayerOneItem>,
    val layerOneDefaultCategories: List<CategoryLayerOneItem>
)
