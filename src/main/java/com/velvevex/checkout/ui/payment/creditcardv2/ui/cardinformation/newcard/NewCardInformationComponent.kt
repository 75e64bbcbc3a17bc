/*
 * Shows a new-card entry form by inflating a view binding inside a Compose column and keeping its
 * card number, CVV and card owner input views in remembered state. Two effects watch focus flags
 * in the view state; when a flag is true they clear Compose focus, pass the matching input to a
 * helper, and dispatch an action to the fragment's view model. When MasterPass is active, a panel
 * is rendered with a callback that bundles the kept inputs and an agreement checkbox into an
 * update action. Until the binding's update block has run, the kept inputs are null.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.cardinformation.newcard

import android.content.Context
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.masterpass.attributes.MasterPassEditText
import app.ui.callbacks.ClearCardOwnerFocusStateAction
import app.ui.callbacks.ClearCvvFocusStateAction
import com.velvevex.checkout.databinding.ViewCheckoutNewCardFormBinding
import com.velvevex.checkout.ui.payment.creditcardv2.ui.PayWithMasterPassCardModel
import masterpass.VerticalSpacer
import masterpass.renderPanel
import app.agreement2.UpdatePayWithMasterPassCardDataAction
import theme.LocalAppColors

/**
 * A null viewListener means no action is ever dispatched, and a null bringIntoViewRequester leaves
 * the modifier unchanged.
 */
@Composable
fun NewCardInformationComponent(
    viewState: NewCardInformationViewState,
    viewListener: NewCardInformationViewListener?,
    modifier: Modifier = Modifier,
    bringIntoViewRequester: BringIntoViewRequester?,
) {
    val focusManager = LocalFocusManager.current

    var cardNumberEditText by remember { mutableStateOf(viewState.newCardInformation.cardNumber) }

    // Holds the inflated card number input view, not its text, and stays null until the binding
    // update assigns it.
    var cardNumberErrorState by remember {
        mutableStateOf<MasterPassEditText?>(null)
    }
    var cvvErrorState by remember {
        mutableStateOf<MasterPassEditText?>(null)
    }
    var cardOwnerErrorState by remember {
        mutableStateOf<AppCompatEditText?>(null)
    }

    val context = LocalContext.current

    val shouldFocusOnCvvState = viewState.shouldFocusOnCvv
    val shouldFocusOnCardOwnerState = viewState.shouldFocusOnCardOwner

    // Keyed on the flag value, so it relaunches only when the flag changes; the inner check skips
    // all work when the new value is false.
    LaunchedEffect(key1 = shouldFocusOnCvvState) {
        if (viewState.shouldFocusOnCvv) {
            focusManager.clearFocus()
            // Skipped while the CVV input has not yet been captured from the binding.
            cvvErrorState?.let { com.bumptech.glide.e_2.i(it) }
            if (viewListener != null) {
                viewListener.fragment.viewModel.dispatch(ClearCvvFocusStateAction)
            }
        }
    }

    // Same flow as the CVV effect, but for the card owner input and its own clear action.
    LaunchedEffect(key1 = shouldFocusOnCardOwnerState) {
        if (viewState.shouldFocusOnCardOwner) {
            focusManager.clearFocus()
            cardOwnerErrorState?.let { com.bumptech.glide.e_2.i(it) }
            if (viewListener != null) {
                viewListener.fragment.viewModel.dispatch(ClearCardOwnerFocusStateAction)
            }
        }
    }

    // A null argument falls back to the view state, so null with isMasterPassAgreementChecked true
    // yields a checked box; a new CheckBox is built on each call only to carry that state.
    fun sendPaymentDataCallback(masterPassCheckChanged: Boolean?) {
        val agreementCheckBox = CheckBox(context)
        agreementCheckBox.isChecked = masterPassCheckChanged ?: viewState.isMasterPassAgreementChecked
        if (viewListener != null) {
            viewListener.fragment.viewModel.dispatch(
                UpdatePayWithMasterPassCardDataAction(
                    PayWithMasterPassCardModel(cardNumber = cardNumberErrorState, cvv = cvvErrorState, agreementCheckbox = agreementCheckBox)
                ),
            )
        }
    }

    // The requester is attached only when one is passed in.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .let { if (bringIntoViewRequester != null) it.bringIntoViewRequester(bringIntoViewRequester) else it }
            .background(LocalAppColors.current.background),
    ) {
        AndroidViewBinding(
            factory = ViewCheckoutNewCardFormBinding::inflate,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth(),
            onRelease = { },
            update = {
                // Keep the inflated inputs so focus handling and payment data can reach them
                cardNumberErrorState = cardNumberInput
                cvvErrorState = cvvInput
                cardOwnerErrorState = cardOwnerInput
            },
        )

        VerticalSpacer(Modifier.height(16.dp))

        // sendPaymentDataCallback is passed as a function reference.
        if (viewState.isMasterPassActive) {
            renderPanel(viewListener, viewState, null, sendPaymentDataCallback = ::sendPaymentDataCallback)
        }
    }
}
