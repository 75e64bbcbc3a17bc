package app.catalog

/**
 * Both lists hold TopBrandItem, but only topBrandList is declared as a mutable ArrayList.
 */
data class Brands(
    val topBrandList: ArrayList<TopBrandItem>,
    val brandList: List<TopBrandItem>
)
