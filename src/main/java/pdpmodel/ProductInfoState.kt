package pdpmodel

import product.state.ProductDetail

/** The product page's loaded product (pdp/v4/productInfo), as the view model reads it. */
data class ProductInfoState(val product: ProductDetail?)
