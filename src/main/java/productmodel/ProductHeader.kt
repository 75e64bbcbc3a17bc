package productmodel

/** The price header's image and product code, those of the selected variant. */
data class ProductHeader(val listingImage: String? = null, val productCode: String? = null)
