/*
 * Runs one of several UI actions picked by `id` against a receiver whose type that id expects,
 * packed as a no-argument function. Most branches act for their side effect and return Unit. Ids 3
 * and 5 return the receiver's parent fragment, and id 8 returns the dialog's arguments. Every id
 * outside 0–11 falls to the SMS consent branch.
 */
package masterpass.otp

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.velvevex.authentication.googlesignin.GoogleSignInManagerImpl
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.MasterpassLinkType
import com.velvevex.common.v2.dialog.masterpassotp.MasterPassOtpBottomDialog
import com.telvonia.v2.zalvotro.ZalvoTroViewDialog
import com.telvonia.v2.search.ui.barcode.BarcodeScreenType
import com.telvonia.v2.search.ui.barcode.SearchWithBarcodeFragment
import com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberFragment
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
import app.cart4.CartFragmentAction
import app.zalvotro.ZalvoTroViewDialogArgs
import app.sms.SmsConsentObserver
import app.sms.SmsConsentObserverStartAction
import barcode.CloseBarcodeScreen
import checkout.payment.state.CreditCardInputHandler
import checkout.payment.state.ShowSuccessAnimation
import kotlinx.coroutines.flow.update

/**
 * The id and the receiver must match: a receiver of the wrong type passes construction and fails
 * only at the cast inside `invoke`, with a ClassCastException.
 */
class ActionInvoker(private val receiver: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val receiverLocal = receiver as MasterPassOtpBottomDialog
                receiverLocal.dismiss()
                Unit
            }
            1 -> {
                val receiverLocal = receiver as SearchWithBarcodeFragment
                val viewModel = receiverLocal.viewModel
                // Back handling for the barcode screen. From the scanner, a close event goes out;
                // from the manual number screen, the state switches back to the scanner instead of
                // leaving.
                if (viewModel.isScannerScreen()) {
                    // `trySend` does not suspend, so the event can be posted from this plain
                    // function.
                    viewModel.eventChannel.trySend(CloseBarcodeScreen)
                } else {
                    // Switch back to the camera scanner screen
                    viewModel.viewState.update { it.copy(screenType = BarcodeScreenType.BARCODE_SCANNER) }
                }
                Unit
            }
            2 -> {
                val job = (receiver as GoogleSignInManagerImpl).job
                // A null job means no sign-in work is pending; the safe call turns that case into
                // a no-op.
                job?.cancel()
                Unit
            }
            3 -> {
                val receiverLocal = receiver as SearchWithBarcodeNumberFragment
                // `requireParentFragment` throws IllegalStateException unless this fragment sits
                // inside a parent fragment. The parent itself is this branch's result.
                receiverLocal.requireParentFragment()
            }
            4 -> {
                (receiver as ForgetPasswordViewModel).passwordRequestLiveData.value = null
                Unit
            }
            5 -> {
                val receiverLocal = receiver as SearchWithBarcodeScannerFragment
                receiverLocal.requireParentFragment()
            }
            6 -> {
                // The nullable cast lets a null receiver through. The send is then skipped, and
                // the branch still returns Unit.
                val handler = receiver as CreditCardInputHandler?
                if (handler != null) {
                    handler.fragment.viewModel.eventChannel.trySend(ShowSuccessAnimation)
                }
                Unit
            }
            7 -> {
                val state = (receiver as androidx.compose.foundation.pager.d_2).e.c
                (state as ParcelableSnapshotMutableIntState).f()
            }
            8 -> {
                // Returns the arguments held by the dialog's args view model. The cast throws if
                // that value is null or of another type.
                val receiverLocal = receiver as ZalvoTroViewDialog
                ((receiverLocal.argsViewModel.value as ZalvoTroViewDialogArgs).zalvoTroViewArguments)
            }
            9 -> {
                // Same null handling as id 6; a present handler reports a click on the terms link
                // to the card view model.
                val handler = receiver as CreditCardInputHandler?
                if (handler != null) {
                    handler.fragment.viewModel.onMasterpassLinkClicked(MasterpassLinkType.TERMS)
                }
                Unit
            }
            10 -> {
                (receiver as CartFragmentAction).invoke()
                Unit
            }
            11 -> {
                val receiverLocal = receiver as SizeVariantSelectionDialog
                receiverLocal.viewModel.fetchProductDetail()
                Unit
            }
            else -> {
                // Any id not matched above lands here, including negative ones. The branch only
                // builds and returns the start action for the observer; nothing in this branch
                // calls it.
                val receiverLocal = receiver as SmsConsentObserver
                SmsConsentObserverStartAction(receiverLocal)
            }
        }
    }
}
