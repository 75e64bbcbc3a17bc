package header

import productmodel.ProductHeader

data class ProductHeaderState(val header: ProductHeader)
