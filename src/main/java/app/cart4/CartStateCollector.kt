/*
 * Handles results from cart requests, with the kind given at construction choosing how each
 * Result2 is treated. Every kind passes failures other than its login-related codes to
 * handleError, kinds 0 to 9 pass successes to handleCartSuccess, and view states go to cartState,
 * checkoutState or emitViewState depending on kind. Some kinds add steps: login handling for
 * specific error codes, enabling checkout, cart-cleared tracking, or, for any kind above 9, cart
 * validation followed by navigation.
 */
package app.cart4

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.cart.ui.CartViewModel
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.useinsider.insider.Insider
import app.analytics2.RemoveFromCart
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Code607Error
import app.checkout.state.Code608Error
import app.checkout.state.Failure
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.state.ViewState

internal class CartStateCollector(
    private val viewModel: CartViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Result2 fails this cast; in every kind, a Result2 that is not
        // Success, Failure or ViewState ends in NoWhenBranchMatchedException.
        val result = value as Result2
        when (kind) {
            // Kinds 0 and 6 share the same plain handling: success to handleCartSuccess, failure
            // to handleError, view state to cartState.
            0 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            } else if (result is Failure) {
                viewModel.handleError(result.error)
            } else if (result is ViewState) {
                viewModel.cartState.setValue(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            1 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            } else if (result is Failure) {
                val error = result.error
                // Kind 1 differs from kind 0 only here: a Code607Error sets loginRequired to true
                // instead of reaching handleError.
                if (error is Code607Error) {
                    viewModel.loginRequired.setValue(true)
                } else {
                    viewModel.handleError(error)
                }
            } else if (result is ViewState) {
                viewModel.cartState.setValue(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            2 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
                // Kinds 2 and 3 are identical; checkout is enabled only after handleCartSuccess
                // has processed the cart, and a failure leaves checkoutEnabled untouched.
                viewModel.checkoutEnabled.setValue(true)
            } else if (result is Failure) {
                viewModel.handleError(result.error)
            } else if (result is ViewState) {
                viewModel.cartState.setValue(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            3 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
                viewModel.checkoutEnabled.setValue(true)
            } else if (result is Failure) {
                viewModel.handleError(result.error)
            } else if (result is ViewState) {
                viewModel.cartState.setValue(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            4 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            } else if (result is Failure) {
                viewModel.handleError(result.error)
            } else if (result is ViewState) {
                // Kinds 4 and 7 match kind 0, except that view states go through emitViewState
                // instead of being set on cartState.
                viewModel.emitViewState(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            5 -> if (result is Success) {
                // Kind 5 handles a cleared cart. The amount and the product items are read before
                // handleCartSuccess receives the new payload, so the RemoveFromCart event
                // describes the cart as it stood before this result was applied.
                val payload = result.payload as CartDetailsEntity?
                val amount = viewModel.cartDetails.value?.summary?.amount
                val sdkUtil = viewModel.sdkUtil
                sdkUtil.h()
                Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
                sdkUtil.j()
                Insider.Instance.cartCleared()
                val cartProductItems = viewModel.getCartProductItems()
                // A null summary or amount falls back to an empty string, and the event uses the
                // list name default.
                val cartEvent = viewModel.analytics.buildCartEvent(
                    RemoveFromCart(),
                    cartProductItems,
                    amount ?: "",
                    listName = "default",
                )
                viewModel.tracker.logAnalyticsEvent(cartEvent)
                viewModel.analyticsHelper.sendCartEvent("", viewModel.storeSelection.isStoreSelected)
                viewModel.handleCartSuccess(payload, result.message)
            } else if (result is Failure) {
                val error = result.error
                // As in kind 1, a Code607Error only sets loginRequired.
                if (error is Code607Error) {
                    viewModel.loginRequired.setValue(true)
                } else {
                    viewModel.handleError(error)
                }
            } else if (result is ViewState) {
                viewModel.cartState.setValue(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            6 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            } else if (result is Failure) {
                viewModel.handleError(result.error)
            } else if (result is ViewState) {
                viewModel.cartState.setValue(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            7 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            } else if (result is Failure) {
                viewModel.handleError(result.error)
            } else if (result is ViewState) {
                viewModel.emitViewState(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            8 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            } else if (result is Failure) {
                val error = result.error
                // Kinds 8 and 9 send a Code608Error straight to login through the navigator; they
                // differ only in where view states go, checkoutState for kind 8 and emitViewState
                // for kind 9.
                if (error is Code608Error) {
                    viewModel.navigator.navigateToLogin()
                } else {
                    viewModel.handleError(error)
                }
            } else if (result is ViewState) {
                viewModel.checkoutState.setValue(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            9 -> if (result is Success) {
                viewModel.handleCartSuccess(result.payload as CartDetailsEntity?, result.message)
            } else if (result is Failure) {
                val error = result.error
                if (error is Code608Error) {
                    viewModel.navigator.navigateToLogin()
                } else {
                    viewModel.handleError(error)
                }
            } else if (result is ViewState) {
                viewModel.emitViewState(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            else -> {
                if (result is Success) {
                    // Any kind above 9 validates the cart: the payload is a ValidateCartEntity,
                    // not cart details, and handleCartSuccess is not called.
                    val payload = result.payload as ValidateCartEntity?
                    viewModel.handleValidationMessage(result.message)
                    // Unlike the setValue calls elsewhere, postValue queues the value for the main
                    // thread, so observers may see it only after the navigation below has started.
                    viewModel.validatedCart.postValue(payload)
                    // Worked: when isRedirectFromDeliveryPageToCartFragment() is true, the flow
                    // goes to delivery. Otherwise checkout opens when hasPendingCheck is false or
                    // the payload is non-null, so a pending check with a null payload navigates
                    // nowhere.
                    if (viewModel.deliveryRedirect.isRedirectFromDeliveryPageToCartFragment()) {
                        viewModel.navigateToDelivery()
                    } else if (!viewModel.hasPendingCheck || payload != null) {
                        viewModel.navigateToCheckout()
                    }
                } else {
                    if (result !is Failure) {
                        if (result !is ViewState) {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.checkoutState.setValue(result)
                        // The early return keeps a view state from falling through to handleError,
                        // which only failures reach.
                        return
                    }
                    viewModel.handleError(result.error)
                }
            }
        }
    }
}
