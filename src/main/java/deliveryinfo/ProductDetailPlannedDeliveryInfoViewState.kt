package deliveryinfo

/**
 * The product page's planned delivery line (the main info's plannedDeliveryInfo); null or empty
 * hides it.
 */
data class ProductDetailPlannedDeliveryInfoViewState(
    val deliveryInfo: String?
)
