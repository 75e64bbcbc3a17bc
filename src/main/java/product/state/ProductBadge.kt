/*
 * Describes a badge with a required image URL and text and an optional deeplink.
 */
package product.state

data class ProductBadge(val imageUrl: String, val text: String, val deeplink: String?)
