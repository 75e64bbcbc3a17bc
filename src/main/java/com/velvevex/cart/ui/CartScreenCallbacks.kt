package com.velvevex.cart.ui

// Left out while the ZensaRio widget (zensario.*) stays out (README):
// import adapters.CallbackAdapter
import androidx.lifecycle.viewModelScope
// Left out while the ZensaRio widget (zensario.*) stays out (README):
// import zensario.ProductCardViewState
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.model.enums.QuantityType
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
// Left out while the ZensaRio widget (zensario.*) stays out (README):
// import app.cart4.CartFragmentAction
// Left out while the ZensaRio widget (zensario.*) stays out (README):
// import fragmentext.FragmentExtensions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
// Left out while the ZensaRio widget (zensario.*) stays out (README):
// import navigation.NavigationExtensions

/**
 * One callback type serves three handlers, chosen by kind. Kind 0 reacts to a cart-update signal,
 * kind 1 validates the cart, and any other kind treats the argument as a tapped product card.
 */
class CartScreenCallbacks(val fragment: CartFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val isUpdated = p1 as Boolean?
                fragment.viewModel.isRefreshPending = false
                // A null signal counts as not updated. While isUpdatingCart is true, further
                // signals start no new update.
                if (isUpdated == true && !fragment.viewModel.isUpdatingCart) {
                    if (fragment.viewModel.tokenInfoWrapper.isLogin()) {
                        fragment.viewModel.isUpdatingCart = true
                        val viewModel = fragment.viewModel
                        val sharedValues = viewModel.sharedValues
                        if (sharedValues.isRedirectFromDeliveryPageToCartFragment) {
                            val selectedAddress = sharedValues.selectedAddressFromCheckoutForMarketChange
                            if (selectedAddress != null) {
                                // Kept out: nothing calls this branch (nothing in the build sets isRedirectFromDeliveryPageToCartFragment or
                                // selectedAddressFromCheckoutForMarketChange), and StoreSelectionUseCase and AddressMapper are declared nowhere:
                                // // store the market chosen for the address selected during checkout
                                // val storeRequest = viewModel.addressMapper.mapAddress(selectedAddress)
                                // // The false argument is passed unchanged to selectStore for the
                                // // address chosen during checkout.
                                // val storeSelection = viewModel.storeSelectionUseCase.selectStore(storeRequest, false)
                                // val withProgress = storeSelection.onStart { viewModel.isLoading.postValue(true) }
                                // withProgress.onEach { viewModel.refreshWithProgress() }.launchIn(viewModel.viewModelScope)
                                // // Clearing the address after launching keeps the next update
                                // // signal from selecting the same store again.
                                // sharedValues.selectedAddressFromCheckoutForMarketChange = null
                            } else {
                                // With the redirect flag set but no address, the checkout cart is
                                // cleared, which also resets the redirect flag.
                                viewModel.clearCheckoutCart()
                            }
                        } else if (!viewModel.isRefreshPending) {
                            viewModel.refreshWithProgress()
                        }
                        fragment.sharedValues.isUpdateCart.postValue(null)
                    } else {
                        // For a logged-out user, the cart data is cleared before the fragment
                        // handles the logged-out state.
                        fragment.viewModel.postResult(null, null)
                        // Kept out: a second copy of the logged-out handling, which postResult(null, null) above does (the cart shows empty); CartFragment has no other logged-out state:
                        // fragment.onUserNotLoggedIn()
                    }
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { viewModel.validateCart(null, false) }
            }
            else -> {
                // Left out while the ZensaRio widget (zensario.*) stays out (README); CartViewModel has no cartAnalytics or sizeVariantSelectionDialogProvider:
                // val cardState = p1 as ProductCardViewState
                // val content = cardState.product
                // if (content != null) {
                //     val contentId = content.code
                //     val bool = content.hasSizeVariants
                //     val position = cardState.position
                //     // Products with size variants open the selection dialog instead of changing
                //     // the quantity here.
                //     if (bool) {
                //         val host = fragment.hostActivity
                //         // Without a host activity nothing happens, since the dialog provider is
                //         // read from MainActivity.
                //         if (host != null) {
                //             val callback = CartFragmentAction(fragment, 0)
                //             val activity = host as MainActivity
                //             val addToCartPayload = AddToCartPayload.CartZensaRio(cardState.title, position)
                //             val arguments = SizeVariantSelectionDialogArguments(contentId, addToCartPayload)
                //             val sizeVariantSelectionDialogProvider = activity.sizeVariantSelectionDialogProvider
                //             val dialog = sizeVariantSelectionDialogProvider.create(fragment, arguments, CallbackAdapter(callback, 5))
                //             NavigationExtensions.safeNavigate(FragmentExtensions.findNavController(fragment), dialog)
                //         }
                //     } else {
                //         // add one more unit of the product to the market cart
                //         val viewModel = fragment.viewModel
                //         val quantityPickerProperties = content.quantityPickerProperties
                //         // A missing picker property or unit info leaves type null, so the step of
                //         // 1 is used.
                //         val type = quantityPickerProperties?.productUnitInfo?.type
                //         val cartPreviewUseCase = viewModel.cartPreviewUseCase
                //         // products sold by weight step by 1000 instead of 1
                //         val quantityUpdate = cartPreviewUseCase.updateQuantity(
                //             contentId,
                //             cartPreviewUseCase.getQuantity(contentId) + (if (type == QuantityType.KG.type) 1000 else 1)
                //         )
                //         // Loading is switched on when the flow starts (86) and off when it
                //         // completes. Each emitted value records an add-to-cart event, and errors
                //         // go to errorLiveData.
                //         val withCompletion = quantityUpdate.onCompletion { viewModel.isLoading.postValue(false) }
                //         val withResult = withCompletion.onEachSuccess { viewModel.cartAnalytics.trackAddToCart(content, position) }
                //         val withError = withResult.onEachFailure { viewModel.errorLiveData.postValue(it.error) }
                //         withError.onStart { viewModel.isLoading.postValue(true) }.launchIn(viewModel.viewModelScope)
                //     }
                // }
            }
        }
        return Unit
    }
}
