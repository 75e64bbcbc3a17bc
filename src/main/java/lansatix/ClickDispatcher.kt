/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind given at
 * construction picks a branch, and that branch casts target to the type it expects and acts on it.
 * Most branches close a dialog, go back through the activity or navigation controller, or open a
 * link. A few read and change view model state: the points query, the flash toggle and the voice
 * search toggle. Nothing is kept between clicks apart from the two constructor values, so each
 * click reads current state again. A target of the wrong type for its kind throws
 * ClassCastException on the first click.
 */
package lansatix

import android.os.Bundle
import android.view.View
import barcodescanner.BarcodeScannerState
import checkout.payment.state.CreditCardInputHandler
import checkout.payment.state.LoadPaymentState
import com.facebook.login.DeviceAuthDialog
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment
import com.velvevex.account.ui.help.HelpFragment
import com.velvevex.account.ui.myorders.dialogs.AddOrderBottomFragment
import com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomFragment
import com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import com.velvevex.account.ui.notificationpreferences.NotificationPreferencesFragment
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordFragment
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordFragment
import com.velvevex.authentication.ui.register.RegisterFragment
import com.velvevex.authentication.ui.resetpassword.ResetPasswordFragment
import com.velvevex.cart.ui.availableorder.AvailableOrderDialogFragment
import com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomFragment
import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
import com.velvevex.common.dialog.info.InfoDialogFragment
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import com.velvevex.common.dialog.success.SuccessDialogFragment
import com.velvevex.common.dialog.verification.PhoneVerificationWithInputBottomDialogFragment
import com.velvevex.common.dialog.webviewdialog.WebViewDialogFragment
import com.velvevex.common.dialog.webviewfragment.WebViewFragment
import com.velvevex.core.extensions.DebounceAction
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixDialogFragment
import com.telvonia.v2.entrance.EntranceFragment
import com.telvonia.v2.home.ui.gustofloatingbutton.GustoPopupFloatingButtonView
import com.telvonia.v2.notificationcenter.NotificationCenterFragment
import com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.addreview.AddReviewView
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import com.telvonia.v2.search.ui.voice.SearchWithVoiceFragment
import app.util3.AppUiUtils
import paymentcallback.PaymentCallbacks
import app.ui.helpers3.UiHelpers
import app.common3.ViewBindings
import app.search.voice.SearchWithVoiceViewState
import voice.VoiceEvent
import java.math.BigDecimal

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Every kind outside 0 to 28, including negative ones, falls through to the voice search
     * branch at the end.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as LansaTixDialogFragment
                fragment.handleButtonClick()
            }
            1 -> {
                val fragment = target as AccountMyFavoriteListFragment
                UiHelpers.navigateTo(fragment, 0, null, null)
            }
            2 -> {
                val fragment = target as HelpFragment
                fragment.activity?.onBackPressed()
            }
            3 -> {
                val fragment = target as CreditCardPointQueryBottomFragment
                // Before submission the points are checked against the price. Once flagSubmitted
                // is set, the click confirms straight away without the check. Each !! throws
                // NullPointerException if the rewardable point data or the price has not loaded.
                if (!fragment.viewModel.flagSubmitted) {
                    val totalAmount = fragment.viewModel.rewardablePoint?.totalAmount?.value!!
                    val price = fragment.viewModel.price?.value!!
                    // When the total points exceed the price, nothing is confirmed. Instead the
                    // title shows how much of the total is not usable.
                    if (totalAmount > price) {
                        fragment.binding.titleText.visibility = View.VISIBLE
                        val binding = fragment.binding
                        val viewModel = fragment.viewModel
                        val pointTotal = fragment.viewModel.rewardablePoint?.totalAmount?.value!!
                        // Both amounts become BigDecimal from their string forms, so the
                        // subtraction works on the printed decimal digits: a total of 12.50 and
                        // usable 10.00 give 2.50.
                        val total = BigDecimal(pointTotal.toString())
                        val usableAmount = fragment.viewModel.rewardablePoint?.usableAmount?.value!!
                        val difference = total.subtract(BigDecimal(usableAmount.toString()))
                        val differenceText = difference.toString()
                        // The decimal point is swapped for the view model's separator, so with ","
                        // the 2.50 above is shown as 2,50.
                        val localizedDifference = differenceText.replace(".", fragment.viewModel.separator)
                        val message = viewModel.resourceProvider.getString(2131952721, localizedDifference)
                        binding.titleText.text = message
                    } else {
                        // Otherwise the point field is filled with the formatted total before
                        // confirming, so the field shows the amount being confirmed.
                        val etPoint = fragment.binding.etPoint
                        ViewBindings.setFormattedPrice(etPoint, fragment.viewModel.rewardablePoint?.totalAmount)
                        fragment.confirmPoints()
                    }
                } else {
                    fragment.confirmPoints()
                }
            }
            4 -> {
                val dialog = target as SecurePaymentDialog
                // Until the view model reports ready, a click only shows a warning and no payment
                // callback fires. Once ready, success is reported only if a listener is attached.
                if (!dialog.viewModel.isReady) {
                    dialog.showBackWarningMessage()
                } else {
                    val listener = dialog.listener
                    if (listener != null) {
                        PaymentCallbacks.onPaymentSucceed(listener, null, 3)
                    }
                }
            }
            5 -> {
                val fragment = target as InfoDialogFragment
                fragment.dismiss()
            }
            6 -> {
                val dialog = target as DeviceAuthDialog
                dialog.w()
            }
            7 -> {
                val fragment = target as AddOrderBottomFragment
                fragment.dismiss()
            }
            8 -> {
                val fragment = target as TakeItAgainBottomFragment
                fragment.dismiss()
            }
            9 -> {
                val fragment = target as UpdateOrderBottomFragment
                fragment.dismiss()
            }
            10 -> {
                val fragment = target as MyOrdersMainFragment
                fragment.activity?.onBackPressed()
            }
            11 -> {
                val fragment = target as ServerErrorDialog
                fragment.activity?.finish()
            }
            12 -> {
                val fragment = target as SuccessDialogFragment
                fragment.dismiss()
            }
            13 -> {
                val fragment = target as PhoneVerificationWithInputBottomDialogFragment
                fragment.dismiss()
            }
            14 -> {
                val fragment = target as NotificationPreferencesFragment
                fragment.activity?.onBackPressed()
            }
            15 -> {
                val fragment = target as WebViewDialogFragment
                // Back steps through the web view's own history first. The activity back action
                // runs only when no earlier page remains.
                if (fragment.binding.webView.canGoBack()) {
                    fragment.binding.webView.goBack()
                } else {
                    fragment.activity?.onBackPressed()
                }
            }
            16 -> {
                val fragment = target as WebViewFragment
                // Same history-first back behaviour as kind 15.
                if (fragment.binding.webView.canGoBack()) {
                    fragment.binding.webView.goBack()
                } else {
                    fragment.activity?.onBackPressed()
                }
            }
            17 -> {
                val fragment = target as EntranceFragment
                val bundle = Bundle()
                // Navigates with an empty bundle, so the destination receives no arguments.
                AppUiUtils.findNavController(fragment).navigate(2131361883, bundle, null)
            }
            18 -> {
                val fragment = target as AccountPersonalChangePasswordFragment
                fragment.activity?.onBackPressed()
            }
            19 -> {
                val fragment = target as ForgetPasswordFragment
                // When the screen's argument equals the given string resource, the click goes
                // back. Any other value opens the help link.
                if (fragment.args.forgotPasswordParam == fragment.getString(2131952328)) {
                    fragment.activity?.onBackPressed()
                } else {
                    UiHelpers.openHelpLink(fragment)
                }
            }
            20 -> {
                val floatingButton = target as GustoPopupFloatingButtonView
                val root = floatingButton.binding.root
                // The button hides itself before the close callback runs, and it still hides when
                // no callback is set.
                root.visibility = View.GONE
                floatingButton.onCloseClicked?.invoke()
            }
            21 -> {
                val addReviewView = target as AddReviewView
                addReviewView.onAddReviewClicked?.invoke()
            }
            22 -> {
                val fragment = target as SearchWithBarcodeScannerFragment
                val viewModel = fragment.viewModel
                // Toggle the flash, retrying until the state update is not overtaken
                do {
                    // Only flashEnabled is inverted, and isScanning is carried over from the same
                    // snapshot. A failed compareAndSet rereads both values, so a concurrent change
                    // is not overwritten.
                    val stateFlow = viewModel.stateFlow
                    val current = stateFlow.value
                    val toggled = BarcodeScannerState(!current.flashEnabled, current.isScanning)
                } while (!stateFlow.compareAndSet(current, toggled))
            }
            23 -> {
                val fragment = target as RegisterFragment
                fragment.activity?.onBackPressed()
            }
            24 -> {
                val fragment = target as ResetPasswordFragment
                UiHelpers.openHelpLink(fragment)
            }
            25 -> {
                val fragment = target as NotificationCenterFragment
                AppUiUtils.findNavController(fragment).popBackStack()
            }
            26 -> {
                // The target may be null here, and then the click does nothing.
                val handler = target as CreditCardInputHandler?
                if (handler != null) {
                    val viewModel = handler.fragment.viewModel
                    val event = LoadPaymentState
                    // trySend does not suspend. If the channel cannot take the event right now,
                    // the result is ignored and the event is lost.
                    viewModel.eventChannel.trySend(event)
                }
            }
            27 -> {
                val fragment = target as AvailableOrderDialogFragment
                fragment.dismiss()
            }
            28 -> {
                (target as DebounceAction).invoke(view)
            }
            else -> {
                val fragment = target as SearchWithVoiceFragment
                val viewModel = fragment.viewModel
                val stateFlow = viewModel.stateFlow
                // Listening state is read once: the event to send and the new state both follow
                // from this value, and the loops below only retry the write.
                val isListening = stateFlow.value.isListening
                val eventChannel = viewModel.eventChannel
                if (isListening) {
                    // The event is sent before the state changes, so the view model may receive it
                    // while the state still shows the old listening flag.
                    eventChannel.trySend(VoiceEvent.STOP_LISTENING)
                    while (true) {
                        val value = stateFlow.value
                        // The copy differs only in its third argument, here false. A failed
                        // compareAndSet means another writer changed the state, so the copy is
                        // rebuilt from the newer value.
                        if (stateFlow.compareAndSet(value, SearchWithVoiceViewState.copyWith(value, false, false))) break
                    }
                } else {
                    eventChannel.trySend(VoiceEvent.START_LISTENING)
                    while (true) {
                        val value = stateFlow.value
                        // Same retry as above, with the third argument true.
                        if (stateFlow.compareAndSet(value, SearchWithVoiceViewState.copyWith(value, false, true))) break
                    }
                }
            }
        }
    }
}
