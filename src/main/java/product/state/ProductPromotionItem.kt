/*
 * Holds one promotion entry's icon, text and deep link, and each of them may be null.
 */
package product.state

data class ProductPromotionItem(
    val icon: String?,
    val text: String?,
    val deepLink: String?
)
