package pdpmodel

import app.checkout.state.Result

/** The product page's load status, with its variant and price parts' loading flags. */
data class ProductScreenState(val status: Result, val isVariantLoading: Boolean, val isPriceLoading: Boolean)
