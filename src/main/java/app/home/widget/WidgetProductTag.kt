package app.home.widget

/**
 * Destructuring and copy follow the primary order: productId, leftRate, topRate.
 */
data class WidgetProductTag(
    val productId: String,
    val leftRate: Int?,
    val topRate: Int?
) {
    // Public constructor takes the rates around the product id.
    constructor(leftRate: Int?, productId: String, topRate: Int?) : this(productId, leftRate, topRate)
}
