/*
 * Reacts to each result of a cart quantity update by passing successes to the view model and then
 * reporting the changed line to Insider and the analytics tracker. The constructor fixes the line
 * (entryNumber), the direction (quantityType), the amount and the favorite flag, so each instance
 * serves one update. Failures become either a login flag or generic error handling, and view
 * states go straight to cartState.
 */
package app.cart4

import com.velvevex.cart.ui.CartViewModel
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.home.AdditionalEntity
import com.velvevex.repository.model.enums.CartProductQuantityUpdateType
import com.useinsider.insider.Insider
import app.helpers.AppUtilsKt
import app.analytics2.AddToCartEvent
import app.analytics2.RemoveFromCart
import kotlinx.coroutines.flow.FlowCollector
import numbers.AppUtils
import app.checkout.state.Code607Error
import app.checkout.state.Failure
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.state.ViewState
import app.common3.InstrumentUtils

internal class CartQuantityCollector(
    private val viewModel: CartViewModel,
    private val quantityType: Int,
    private val entryNumber: String,
    private val favorite: Boolean?,
    private val quantity: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Result2 fails this cast, and a Result2 that is none of the three
        // handled subtypes reaches the final throw.
        val result = value as Result2
        if (result is Success) {
            // The cart is handed over before the product lookup below, so the lookup reads
            // cartDetails after handleCartSuccess has run rather than the state held before this
            // result.
            viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            // the cart's product module is the one with mdId 2
            val matchedProduct = viewModel.cartDetails.value?.modules
                ?.filter { it.mdId == 2 }
                ?.firstOrNull()
                ?.let { it as CartProductModuleEntity }
                ?.let { (it.typeData.products[0] as CartProductItemEntity).products }
                ?.filter { it.entryNumber == entryNumber }
                ?.takeIf { it.isNotEmpty() }
                ?.get(0)
            // The lookup yields null, and nothing is reported, when cartDetails or its modules are
            // null, no module has mdId 2, or no product in that module's first item carries this
            // entryNumber; with several matches only the first is used.
            if (matchedProduct != null) {
                // Only increases and decreases are reported; any other quantityType skips
                // tracking, although the cart has already been updated.
                if (quantityType == CartProductQuantityUpdateType.INCREASE.getType()) {
                    val sdkUtil = viewModel.sdkUtil
                    sdkUtil.j()
                    val selectedStoreId = (sdkUtil.a as StoreUseCase).getSelectedStoreId()
                    val product = Insider.Instance.createNewProduct(
                        InstrumentUtils.requiredFieldMessage(matchedProduct.itemId),
                        InstrumentUtils.requiredFieldMessage(matchedProduct.name),
                        matchedProduct.categoryList?.map { it.name }?.toTypedArray(),
                        InstrumentUtils.requiredFieldMessage(matchedProduct.imgUrl),
                        AppUtils.unboxDoubleOrZero(matchedProduct.unitPrice),
                        AppUtilsKt.orTryDefault(matchedProduct.priceFormat?.firebaseCurrency),
                    )
                    // The quantity recorded is the one passed to this collector, not a count read
                    // from the matched product. Stock arrives as text and goes through
                    // toIntOrNull, so a non-numeric value reaches unboxIntOrZero as null.
                    product.setQuantity(quantity)
                        .setStock(AppUtils.unboxIntOrZero(matchedProduct.stock?.toIntOrNull()))
                        .setColor(matchedProduct.definingAttributes?.color)
                        .setSize(matchedProduct.definingAttributes?.size)
                        .setPromotionName(
                            matchedProduct.promotions
                                ?.let { kotlin.collections.d_2.R(it) as AdditionalEntity? }
                                ?.name,
                        )
                        .setPromotionDiscount(
                            AppUtils.unboxDoubleOrZero(matchedProduct.priceFormat?.promotionDiscount),
                        )
                        .setCustomAttributeWithString("app_selected_store", selectedStoreId)
                        .setCustomAttributeWithString(
                            "c_store_type",
                            selectedStoreId?.let { kotlin.text.c_2.X(it, "-") },
                        )
                    // Insider hears of the addition before the analytics tracker does, and the
                    // analytics event is labelled update.
                    Insider.Instance.itemAddedToCart(product)
                    viewModel.tracker.logAnalyticsEvent(
                        viewModel.analytics.buildItemEvent(
                            AddToCartEvent(),
                            matchedProduct,
                            quantity,
                            favorite,
                            "update",
                        ),
                    )
                } else if (quantityType == CartProductQuantityUpdateType.DECREASE.getType()) {
                    // The removal reaches Insider by item id only, while the analytics event still
                    // carries the full product, quantity and favorite flag.
                    val itemId = matchedProduct.itemId
                    viewModel.sdkUtil.j()
                    Insider.Instance.itemRemovedFromCart(itemId)
                    viewModel.tracker.logAnalyticsEvent(
                        viewModel.analytics.buildItemEvent(
                            RemoveFromCart(),
                            matchedProduct,
                            quantity,
                            favorite,
                            "update",
                        ),
                    )
                }
            }
        } else if (result is Failure) {
            val error = result.error
            if (error is Code607Error) {
                // A Code607Error does not reach handleError; it only sets loginRequired to true.
                viewModel.loginRequired.setValue(true)
            } else {
                viewModel.handleError(error)
            }
        } else if (result is ViewState) {
            viewModel.cartState.setValue(result)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
