package productstate

/** Add to cart with no size chosen while the product has several: the size sheet opens. */
object SizeVariantSelectionRequested : ProductDetailEvent()
