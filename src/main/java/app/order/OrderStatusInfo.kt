/*
 * Status entry: bar percentage as Double, description and colour string.
 */
package app.order

data class OrderStatusInfo(
    val statusBarPercentage: Double,
    val statusDescription: String,
    val statusInfoForColour: String
)
