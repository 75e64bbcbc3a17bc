package product.state

/**
 * What the share sheet sends for a product: its name as the subject and its page address as the
 * text.
 */
data class ShareableProduct(
    val productName: String?,
    val url: String?
)
