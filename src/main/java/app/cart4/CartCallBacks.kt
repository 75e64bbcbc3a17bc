package app.cart4

import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback
import functions.VariantSelector
import com.velvevex.repository.model.enums.StoreType

/**
 * This data class holds all of the callbacks of the cart screen.
 *
 */
data class CartCallBacks (
    var storeType: StoreType,
    val onFavoriteBtnClicked: Callback,
    val onRemoveProductClicked: Callback,
    val onProductQuantityUpdate: VariantSelector,
    val onNotifyMeBtnClicked: Callback,
    val onProductClicked: Callback,
    val onShoppingBagInfoButtonClicked: Callback,
    val onGiftMessageClicked: TwoArgCallback,
    val onGiftMessageDeleteClicked: NoArgAction,
    val onCouponsClicked: Callback,
    val onCouponCanceled: Callback,
    val onPromotionClicked: Callback,
    val onPromotionCanceled: Callback,
    val onShoppingBagClicked: Callback,
    val onAlternativeProductClicked: VariantSelector,
    val onShoppingBagInfoClicked: TwoArgCallback,
    val onMaxQuantityError: TwoArgCallback,
    val onMinQuantityError: TwoArgCallback,
    val onAllItemsDeleteBtnClicked: NoArgAction,
    val includeAllProducts: Callback,
    val includeCartProduct: Callback,
    val excludeCartProduct: Callback,
    val onAvailableOrderClicked: Callback,
    val onAvailableOrderDeleteClicked: NoArgAction,
    val onOrderNoteFocusChanged: Callback,
    val onEmbroideryCustomizeClicked: Callback
)
