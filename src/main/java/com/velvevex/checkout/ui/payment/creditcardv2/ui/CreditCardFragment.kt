/*
 * Card payment screen that lives under a PaymentFragment parent. It draws Compose content from the
 * view model's state, hands the view model's one-shot events to a CreditCardEffectCollector, and
 * answers secure-payment callbacks. Those callbacks notify the parent and push dismiss, toast,
 * progress or order-summary requests back to the view model. The parent reference is set in
 * onAttach and cleared in onDetach, so callbacks that arrive while detached skip the parent
 * notification.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import checkoutshared.CheckoutSharedViewModel
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.common.v2.composestatelayout.LoadingType
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.velvevex.common.v2.composestatelayout.rememberContentState
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import checkout.payment.state.CheckoutMainViewState
import checkout.payment.state.CreditCardInputHandler
import checkout.payment.state.CreditCardRoute
import checkout.payment.state.DismissSecurePayment
import checkout.payment.state.ShowProgress
import checkout.payment.state.ShowToastErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import designsystem.Content
import extensions.notifyPaymentResult
import app.checkout.state.LoadingState
import paymentcallbacks.CheckoutCallback
import app.checkout2.PaymentCallback

@AndroidEntryPoint
class CreditCardFragment : Hilt_CreditCardFragment(), CheckoutCallback, PaymentCallback {

    /**
     * Set only in onAttach when the parent is a PaymentFragment, and nulled in onDetach. Read it
     * with a null check.
     */
    var paymentFragment: PaymentFragment? = null

    /**
     * Scoped to this fragment, while activityViewModel is shared across the activity.
     */
    val viewModel: CreditCardViewModel by viewModels()
    private val activityViewModel: CheckoutSharedViewModel by activityViewModels()

    /**
     * Each handler is its own instance built around this fragment, even where several share a
     * type.
     */
    val cardSelectionHandler = CreditCardRoute(this)
    val otpHandler = CreditCardInputHandler(this)
    val savedCardHandler = CreditCardInputHandler(this)
    val giftCardHandler = CreditCardActions(this)
    val dialogHandler = CreditCardInputHandler(this)

    val navigationHandler = CreditCardRoute(this)
    val resultHandler = CreditCardRoute(this)
    val errorHandler = CreditCardInputHandler(this)
    val stateHandler = CreditCardActions(this)

    /**
     * Walks two levels up the fragment tree and throws IllegalStateException if either parent is
     * missing.
     */
    fun getHostFragment(): Fragment = requireParentFragment().requireParentFragment()

    /**
     * The success flag is not read. The parent is notified with null arguments, the secure payment
     * view is dismissed, and an error toast is queued only for a non-null message.
     */
    override fun onResult(success: Boolean?, message: String?) {
        paymentFragment?.let {
            notifyPaymentResult(it, null, null)
        }
        with(viewModel) {
            eventChannel.trySend(DismissSecurePayment)
            if (message != null) {
                eventChannel.trySend(ShowToastErrorMessage(message))
            }
        }
    }

    /**
     * A cancel dismisses secure payment and then sends ShowProgress instead of an error message.
     */
    override fun onCancel() {
        paymentFragment?.let {
            notifyPaymentResult(it, null, null)
        }
        with(viewModel) {
            eventChannel.trySend(DismissSecurePayment)
            eventChannel.trySend(ShowProgress)
        }
    }

    /**
     * On error the parent's next button is hidden before the order summary is fetched.
     */
    override fun onError(orderId: String?) {
        paymentFragment?.hideNextButton()
        with(viewModel) {
            eventChannel.trySend(DismissSecurePayment)
            // A null orderId is passed on as an empty string.
            fetchOrderSummary(orderId ?: "")
        }
    }

    override fun getScreenName() = "Kart ile \u00d6deme"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other parent fails attachment with a RuntimeException, so this fragment must be
        // nested directly in a PaymentFragment.
        if (parentFragment is PaymentFragment) {
            paymentFragment = parentFragment as PaymentFragment
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        paymentFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One CreditCardEffectCollector built on this fragment handles every event collected from
        // the view model.
        launchAndRepeatWithViewLifecycle {
            with(viewModel) {
                events.collect(CreditCardEffectCollector(this@CreditCardFragment))
            }
        }
    }

    @Composable
    @Suppress("LongMethod", "FunctionNaming")
    override fun PageContent() {
        // A default CheckoutMainViewState is used until the first value arrives, and collection
        // follows the lifecycle rather than running while the screen is stopped.
        val viewState by viewModel.state.collectAsStateWithLifecycle(initialValue = CheckoutMainViewState())
        val contentState = rememberContentState()

        // Show the loading overlay while the status is initial or loading
        LaunchedEffect(viewState) {
            // Every other status shows plain content with no overlay. The effect reruns whenever
            // viewState changes.
            contentState.updateState(
                if (viewState.statusViewState.status == LoadingState.Initial ||
                    viewState.statusViewState.status == LoadingState.Loading
                ) {
                    State.LoadingWithContent(LoadingType.Default)
                } else {
                    State.Content
                }
            )
        }

        // CreditCardPageContent receives the same contentState, so the overlay chosen above
        // applies to the page body.
        Content(
            content = {
                StateLayoutHolder.CreditCardPageContent(
                    contentState = contentState,
                    fragment = this,
                    viewState = viewState
                )
            }
        )
    }
}
