package extensions

import cartmodel.CartProductInfo
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct

/**
 * The Insider product of a product page's cart item, [quantity] of it: its code, description,
 * categories, first image and price (in liras, 0 without one), with its variant, stock and the
 * store's code when given.
 */
fun toInsiderProduct(info: CartProductInfo, quantity: Int, storeCode: String? = null): InsiderProduct =
    Insider.Instance.createNewProduct(
        info.productCode, info.description, info.categories.toTypedArray(), info.image, info.price ?: 0.0, "TRY"
    ).setSize(info.variantValue).setStock(info.stock).setQuantity(quantity).apply {
        if (storeCode != null) setCustomAttributeWithString("store_code", storeCode)
    }
