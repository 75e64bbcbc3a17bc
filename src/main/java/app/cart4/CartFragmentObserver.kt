/*
 * Routes each observed value from the cart screen to a CartFragment reaction chosen by the fixed
 * caseIndex given at construction, casting the emitted value to the type that case expects. Cases
 * switch the progress dialog or the shimmer, show errors and messages, reload the cart through the
 * view model, apply coupons, open the removed-items dialog, and send checkout and view-cart
 * analytics before navigating or rendering. Several cases read and then reset flags shared on
 * fragment.viewModel (forceRefresh, checkoutPending, viewCartPending) and on
 * fragment.sharedValues. Scrolling the item list is handed to CartFragmentRunnable, which is
 * posted on the list view.
 */
package app.cart4

import functions.Callback
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.BeginCheckout
import app.analytics2.ViewCart
// Left out while the ZensaRio widget analytics (app/analytics2/ViewItemList.kt) stays out (README: it needs app/analytics2/ProductItem.kt, on checkout's list):
// import app.analytics2.ViewItemList
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import result.ApiResult
import app.common3.normalizeWeight
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.isProgressDialogShowing
import com.velvevex.common.utils.showProgressDialog
import app.common3.parseWeightGrams
import app.common3.requiredFieldMessage
import app.databinding.productitem.CartContentBinding
import app.helpers.getDeliveryLabel
import app.helpers.storeYesNo
import app.home.widget.FirebaseAnalyticsParams
// Left out while the ZensaRio widget analytics (app/analytics2/ViewItemList.kt) stays out (README: it needs app/analytics2/ProductItem.kt, on checkout's list):
// import app.ui.helpers3.ComposeWidgets
import app.ui.helpers3.UiHelpers
// Kept out: app/util3/AppUiUtils.kt can't compile (README: a decompiled Compose grab-bag), and nothing here calls it:
// import app.util3.AppUiUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.cart.R
import com.velvevex.cart.ui.CartDataChangeCallback
import com.velvevex.cart.ui.CartFragment
import com.velvevex.cart.ui.ApplyCouponLambda
import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.cart.CouponItemEntity
import com.velvevex.repository.model.entities.cart.PromotionModuleEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct
// Left out while the ZensaRio widget (zensario.*) stays out (README: obfuscated Compose classes; ZensaRioCard, SelectableChip declared nowhere):
// import zensario.ZensaRioProductCardViewState
import kotlinx.coroutines.flow.update
import androidx.navigation.fragment.findNavController
import org.json.JSONArray
import numbers.orZero

/**
 * CartFragment içindeki gözlemci lambda'larını caseIndex değerine göre çalıştırır.
 */
class CartFragmentObserver(
    private val fragment: CartFragment,
    private val caseIndex: Int
) : Callback {

    /**
     * The cast in each branch is unchecked, so a value of the wrong type throws
     * ClassCastException. A caseIndex above 12 matches no branch and does nothing, and the method
     * returns Unit in every case.
     */
    override fun invoke(p0: Any?): Any {
        when (caseIndex) {
            0 -> {
                // The progress dialog is hidden before showError, so the error does not appear
                // while the dialog is still up.
                val errorData = p0 as ErrorData
                fragment.hideProgressDialog()
                fragment.showError(errorData)
            }

            1 -> {
                when (val viewState = p0 as ViewState) {
                    is LoadingState -> {
                        // The dialog is shown only when isProgressDialogShowing returns false. View
                        // states other than LoadingState and IdleState are ignored here.
                        if (!fragment.isProgressDialogShowing()) {
                            fragment.showProgressDialog(false)
                        }
                    }

                    is IdleState -> fragment.hideProgressDialog()
                }
            }

            2 -> {
                // Unlike case 1, this branch shows the dialog without checking whether one is
                // already showing. Any view state other than LoadingState or IdleState throws
                // NoWhenBranchMatchedException instead of being ignored.
                when (val viewState = p0 as ViewState) {
                    is LoadingState -> fragment.showProgressDialog(false)
                    is IdleState -> fragment.hideProgressDialog()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val viewState = p0 as ViewState
                val binding = fragment.getBinding()
                // Only LoadingState and IdleState change the shimmer. Any other state leaves its
                // visibility and animation as they were.
                when (viewState) {
                    is LoadingState -> {
                        binding.shimmerLayout.visibility = View.VISIBLE
                        binding.shimmerLayout.startShimmer()
                    }

                    is IdleState -> {
                        binding.shimmerLayout.visibility = View.GONE
                        binding.shimmerLayout.stopShimmer()
                    }
                }
            }

            4 -> {
                // Checkout starts only when the value is exactly true and no forced refresh is
                // pending. Null and false do nothing. The background-update flag is posted false
                // before onCheckoutClicked runs.
                val shouldCheckout = p0 as Boolean?
                if (shouldCheckout == true && !fragment.viewModel.forceRefresh) {
                    fragment.sharedValues.isUpdateCartWhenComingFromBackground.postValue(false)
                    fragment.onCheckoutClicked()
                }
            }

            5 -> {
                // A non-null entity means the cart changed during validation, so the removed-items
                // dialog is shown and checkout does not go on. Only a null entity can reach the
                // pending-checkout path below.
                val validateCartEntity = p0 as ValidateCartEntity?
                if (validateCartEntity != null) {
                    val dialogTitle = fragment.getString(R.string.price_diff_title)
                    val resultCallback = CartDataChangeCallback()
                    val dialogFragment = RemovedItemsDialogFragment()
                    val args = Bundle()
                    // The dialog reads its arguments under these three keys. btnText carries the
                    // price_diff_title string, and resultCallback is a fresh
                    // CartDataChangeCallback.
                    args.putParcelable("validateCartEntity", validateCartEntity)
                    args.putString("btnText", dialogTitle)
                    args.putParcelable("resultCallback", resultCallback)
                    dialogFragment.arguments = args
                    // The tag is the class's toString, which is "class " followed by the fully
                    // qualified name, so repeated shows share one tag in the child fragment
                    // manager.
                    dialogFragment.show(
                        fragment.childFragmentManager,
                        RemovedItemsDialogFragment::class.java.toString()
                    )
                } else if (fragment.viewModel.checkoutPending) {
                    // The pending flag is cleared before the null checks below, so a missing cart,
                    // module list or cart id still uses up the pending checkout request without
                    // navigating.
                    fragment.viewModel.checkoutPending = false
                    val cartDetails = (fragment.viewModel.dataLiveData.value as CartDetailsEntity?)
                    if (cartDetails != null) {
                        val modules = cartDetails.modules
                        if (modules != null) {
                            // Analytics and navigation run once for each CartProductModuleEntity
                            // in the module list. Other module types are skipped.
                            for (module in modules) {
                                if (module is CartProductModuleEntity) {
                                    // With no selected cart id the delivery URL cannot be built,
                                    // so nothing is logged and there is no navigation.
                                    val cartId = fragment.viewModel.storeInfoRepository.getSelectedCartId()
                                    if (cartId != null) {
                                        val viewModel = fragment.viewModel
                                        val sdkUtil = viewModel.sdkUtil
                                        // Logs a screen view under a fixed screen name and class
                                        // name for the delivery step about to open.
                                        sdkUtil.logScreenView("Checkout - Teslimat Bilgileri", "DeliveryFragment")
                                        val checkoutItems = viewModel.getCartProducts()
                                        val checkoutAmount = (viewModel.dataLiveData.value as CartDetailsEntity?)?.summary?.amount
                                        // Sends a fixed Adjust event token for checkout start.
                                        Adjust.trackEvent(AdjustEvent("x0hut5"))
                                        val facebookTracker = sdkUtil
                                        val itemCount = checkoutItems.size
                                        // Item ids are collected into a JSON array. For items "a"
                                        // and "b", fb_content_id becomes the string ["a","b"],
                                        // while fb_num_items is the list size, 2.
                                        val contentIds = JSONArray()
                                        for (item in checkoutItems) {
                                            contentIds.put(item.itemId)
                                        }
                                        val facebookParams = Bundle()
                                        facebookParams.putString("fb_content_type", "checkout")
                                        facebookParams.putInt("fb_num_items", itemCount)
                                        facebookParams.putString("fb_currency", "TRY")
                                        facebookParams.putString("fb_content_id", contentIds.toString())
                                        facebookTracker.facebookInstance.logEvent(
                                            "fb_mobile_initiated_checkout",
                                            if (checkoutAmount != null) {
                                                checkoutAmount.replace(",", ".").toDouble()
                                            } else {
                                                0.0
                                            },
                                            facebookParams
                                        )
                                        val eventItems = viewModel.getCartProducts()
                                        // The product list and amount are read again from
                                        // dataLiveData, not reused from above. A missing summary
                                        // or amount becomes "" here, where the Facebook event
                                        // above used 0.0.
                                        val eventAmount = (viewModel.dataLiveData.value as CartDetailsEntity?)?.summary?.amount ?: ""
                                        val currency = viewModel.getTotalDiscount()
                                        // Sepetteki ilk promosyon modülünün boş olmayan kupon kodları
                                        val couponCodes = (viewModel.dataLiveData.value as CartDetailsEntity?)?.modules
                                            ?.filterIsInstance<PromotionModuleEntity>()
                                            ?.firstOrNull()
                                            ?.typeData
                                            ?.promotionLists
                                            ?.mapNotNull { promotion ->
                                                promotion?.promoCode?.takeUnless { it.isBlank() }
                                            }
                                            ?.joinToString(", ") ?: ""
                                        // couponCodes joins the codes of the first
                                        // PromotionModuleEntity after dropping blanks. Codes "A",
                                        // " ", "B" give "A, B", and a cart with no promotion
                                        // module gives "". BeginCheckout is built with all fields
                                        // null and is filled by buildCartEvent.
                                        val checkoutEvent = viewModel.productAnalytics.buildCartEvent(
                                            BeginCheckout(null, null, null, null, null, null, null),
                                            eventItems,
                                            eventAmount,
                                            currency,
                                            couponCodes
                                        )
                                        // postValue hands the event to analyticsEvents observers
                                        // on the main thread rather than sending it here.
                                        viewModel.analyticsEvents.postValue(checkoutEvent)
                                        // The cart id is formatted into the custom_url_delivery
                                        // string resource, and the result is used as a deep-link
                                        // Uri for the navigation controller.
                                        val uri = Uri.parse(
                                            fragment.getString(R.string.custom_url_delivery, cartId)
                                        )
                                        fragment.findNavController().navigate(uri)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                // Only an exact true reloads. The dialog is hidden first because
                // refreshWithProgress puts up its own progress. forceRefresh set to true also
                // blocks the checkout shortcut in case 4 until it is cleared.
                val isChanged = p0 as Boolean?
                if (isChanged == true) {
                    fragment.hideProgressDialog()
                    fragment.viewModel.forceRefresh = true
                    fragment.viewModel.refreshWithProgress()
                    // Clearing the shared flag to null stops a kept true from starting another
                    // reload when the value is observed again.
                    fragment.sharedValues.isRefreshCartScreenIfResponse606.value = null
                }
            }

            7 -> {
                // A coupon with a null id is ignored. Otherwise the selected store and cart ids
                // are looked up, and ApplyCouponLambda receives them together with the view model
                // and coupon id.
                val couponEntity = p0 as CouponItemEntity
                couponEntity.id?.let { couponId ->
                    fragment.viewModel.storeInfoWrapper.getSelectedStoreIdAndCartId(
                        ApplyCouponLambda(
                            fragment.viewModel,
                            couponId
                        )
                    )
                }
            }

            8 -> {
                // Whatever result arrives, null included, the cart is reloaded with progress. The
                // result's content is not examined.
                val result = p0 as ApiResult<*>?
                fragment.viewModel.refreshWithProgress()
            }

            9 -> {
                // The emitted details are what setSuccessData renders at the end. The view-cart
                // analytics inside read dataLiveData again instead.
                val cartDetails = p0 as CartDetailsEntity?
                if (!fragment.isHidden) {
                    // Kept out: of another version of the app: a cart screen with a title, which this version's CartFragment (no toolbar; shouldShowToolbar is false) does not have:
                    // fragment.title = "Sepetim"
                    if (fragment.viewModel.viewCartPending) {
                        // Analytics run at most once per pending request, and only while the
                        // fragment is not hidden. The flag stays set while the fragment is hidden,
                        // so the event can still be sent on a later emission.
                        fragment.viewModel.viewCartPending = false
                        val cartDetails = (fragment.viewModel.dataLiveData.value as CartDetailsEntity?)
                        if (cartDetails != null) {
                            val modules = cartDetails.modules
                            if (modules != null) {
                                // The product module is the first module with mdId 2. It is cast
                                // with as, so a module of another type with that id throws. When
                                // there is no such module, products is empty.
                                val productModule =
                                    modules.filter { it.mdId == 2 }.firstOrNull() as CartProductModuleEntity?
                                val products =
                                    productModule?.typeData?.products?.firstOrNull()?.products.orEmpty()
                                val sdkUtil = fragment.viewModel.sdkUtil
                                Adjust.trackEvent(AdjustEvent("875u7f"))
                                // The array grows by one slot per product through copyOf. After
                                // three products it holds three entries, and with no products an
                                // empty array is passed to visitCartPage.
                                var insiderProducts = arrayOf<InsiderProduct?>()
                                for (item in products) {
                                    val insiderProduct =
                                        Insider.Instance.createNewProduct(
                                            requiredFieldMessage(item.itemId),
                                            requiredFieldMessage(item.name),
                                            item.categoryList?.map { it.name }?.toTypedArray(),
                                            requiredFieldMessage(item.imgUrl),
                                            item.unitPrice?.let {
                                                // A null unit price gives 0.0. A null qtype is
                                                // passed to normalizeWeight as "".
                                                normalizeWeight(
                                                    it,
                                                    item.qtype ?: ""
                                                )
                                            } ?: 0.0,
                                            item.priceFormat?.firebaseCurrency ?: "TRY"
                                        )
                                    insiderProduct
                                        .setQuantity(
                                            item.qtype?.let {
                                                // A null qtype gives quantity 0 without calling
                                                // parseWeightGrams. Stock below is parsed with
                                                // toIntOrNull, so text that is not a number yields
                                                // null before orZero.
                                                parseWeightGrams(
                                                    item.quantity,
                                                    it
                                                )
                                            } ?: 0
                                        )
                                        .setStock(item.stock?.toIntOrNull().orZero())
                                        .setPromotionName(item.promotions?.firstOrNull()?.name)
                                        .setPromotionDiscount(
                                            item.priceFormat?.promotionDiscount ?: 0.0
                                        )
                                        .setColor(item.definingAttributes?.color)
                                        .setSize(item.definingAttributes?.size)
                                        .setCustomAttributeWithString(
                                            "product_url",
                                            item.deeplink
                                        )
                                    val existingLength = insiderProducts.size
                                    val newArray = insiderProducts.copyOf(existingLength + 1)
                                    newArray[existingLength] = insiderProduct
                                    insiderProducts = newArray
                                }
                                // The Insider cart-page visit is recorded even when the product
                                // array is empty.
                                Insider.Instance.visitCartPage(insiderProducts)
                                val amount = (fragment.viewModel.dataLiveData.value as CartDetailsEntity?)?.summary?.amount ?: ""
                                val currency = fragment.viewModel.getTotalDiscount()
                                // Unlike the checkout event in case 5, ViewCart is built without a
                                // coupon-code argument. The amount falls back to "" when the
                                // summary is missing.
                                val viewCartEvent = fragment.viewModel.productAnalytics.buildCartEvent(
                                    ViewCart(null, null, null, null, null, null),
                                    products,
                                    amount,
                                    currency
                                )
                                fragment.viewModel.analyticsEvents.postValue(viewCartEvent)
                            }
                        }
                    }
                }
                // The dialog is hidden whether the fragment is hidden or not and whether any
                // analytics ran.
                fragment.hideProgressDialog()
                // Without a context the fragment is detached, so the emitted details are dropped
                // rather than rendered.
                if (fragment.context != null) {
                    fragment.setSuccessData(cartDetails)
                }
            }

            10 -> {
                // The cast is non-null, so a null emission throws here. Cases 4 and 6 accept null.
                val isVisible = p0 as Boolean
                if (isVisible) {
                    val binding = fragment.getBinding()
                    // Posting with zero delay queues the scroll to the last item behind work
                    // already on the view's queue, so it runs after the pending layout of the
                    // list. CartFragmentRunnable case 0 performs the scroll.
                    binding.itemList.postDelayed(CartFragmentRunnable(fragment, 0), 0L)
                }
            }

            11 -> {
                // As in case 10, a null emission fails the non-null Boolean cast.
                val shouldRefresh = p0 as Boolean
                if (shouldRefresh) {
                    // Same reload path as case 6, but the observed promotionState is reset to
                    // false instead of the 606 flag.
                    fragment.viewModel.forceRefresh = true
                    fragment.viewModel.refreshWithProgress()
                    fragment.viewModel.promotionState.value = false
                }
            }

            12 -> {
                // The dialog is hidden before the message is shown. A null message is passed on to
                // showResponseMessage unchanged.
                val responseMessage = p0 as BaseResponseMessage?
                fragment.hideProgressDialog()
                fragment.showResponseMessage(responseMessage)
            }

            // Left out while the ZensaRio widget (zensario.*) stays out (README); CartViewModel has no zensaRioViewState, selectedCategory or selectCategory:
            // 13 -> {
            //     val isExpanded = p0 as Boolean
            //     // update replaces the state atomically, so only isExpanded changes even under
            //     // concurrent updates.
            //     fragment.viewModel.zensaRioViewState.update { state ->
            //         state.copy(isExpanded = isExpanded)
            //     }
            // }
            //
            // 14 -> {
            //     val selectedIndex = p0 as Int
            //     val selectedCategory = fragment.viewModel.selectedCategory.value
            //     // Re-selecting the current index is ignored. An index outside the category list is
            //     // dropped by getOrNull.
            //     if (selectedCategory == null || selectedIndex != selectedCategory.selectedIndex) {
            //         val category =
            //             fragment.viewModel.zensaRioViewState.value.categories.getOrNull(
            //                 selectedIndex
            //             )
            //         if (category != null) {
            //             fragment.viewModel.selectCategory(selectedIndex, category)
            //         }
            //     }
            // }
            //
            // 15 -> {
            //     val productId = p0 as String
            //     UiHelpers.openItemLink(fragment, productId, "")
            // }
            //
            // else -> {
            //     val cardItems = p0 as List<ZensaRioProductCardViewState>
            //     val viewModel = fragment.viewModel
            //     // An empty list posts no event.
            //     if (cardItems.isNotEmpty()) {
            //         val productAnalytics = viewModel.productAnalytics
            //         // The category name is taken from the first card only.
            //         val categoryName = cardItems.firstOrNull()?.categoryName
            //         val storeUseCase = productAnalytics.store
            //         val deliveryLabel = getDeliveryLabel(
            //             storeUseCase.selectedStoreType,
            //             ItemStoreDeliveryType.NON_PICKUP,
            //             storeUseCase.isMarketPickup
            //         )
            //         val cardViewDataList = cardItems.mapNotNull { card ->
            //             val widgetDataContent = card.widgetProductContent
            //             // Cards without widget content are left out. The remaining cards keep
            //             // their own index, so positions can skip numbers.
            //             if (widgetDataContent == null) null else {
            //                 val quantity = app.ui.helpers2.AppUtils.unboxIntOrZero(
            //                     widgetDataContent.quantityPickerProperties?.defaultQuantity
            //                 )
            //                 // Card parameters fall back to "" when no store is selected, while
            //                 // ViewItemList below receives the nullable store id as is.
            //                 val storeId = storeUseCase.selectedStoreId ?: ""
            //                 val selectedStoreType = storeUseCase.selectedStoreType
            //                 ComposeWidgets.toCardViewData(
            //                     widgetDataContent,
            //                     FirebaseAnalyticsParams(
            //                         card.index,
            //                         quantity,
            //                         null,
            //                         null,
            //                         "cart_special_offers",
            //                         "No search_term",
            //                         storeId,
            //                         deliveryLabel,
            //                         storeYesNo(selectedStoreType, true)
            //                     )
            //                 )
            //             }
            //         }
            //         val storeId = storeUseCase.selectedStoreId
            //         val viewItemList = ViewItemList(
            //             storeId,
            //             deliveryLabel,
            //             "cart_special_offers",
            //             categoryName,
            //             "No search_term",
            //             cardViewDataList
            //         )
            //         viewModel.analyticsEvents.postValue(viewItemList)
            //     }
            // }
        }
        // Callback requires a result, and each branch works only through side effects, so Unit is
        // returned.
        return Unit
    }
}
