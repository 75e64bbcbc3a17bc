package productmodel

/** Add to cart with no size chosen while the product has several. */
object VariantNotSelected
