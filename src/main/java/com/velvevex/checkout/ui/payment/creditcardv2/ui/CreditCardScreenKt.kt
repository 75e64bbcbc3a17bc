/*
 * Builds a scrolling credit card checkout screen in Compose. CreditCardScreen holds the scroll
 * state, the keyboard controller and three BringIntoViewRequester instances, and passes them with
 * the view state and callbacks down to CreditCardContent and CreditCardFormSection.
 * CreditCardContent stacks the card header, card form, consent, optional installments and payment
 * info in a scrolling column, and CreditCardFormSection sits below it. Three LaunchedEffect blocks
 * watch focus flags in the view state; each hides the keyboard, scrolls its requester into view,
 * then calls a visibility callback.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import buttons.CardTextField
import cardform.CardInformationForm
import cardform.CardNumberField
import cardform.CardSurface
import cardform.CreditCardHeader
import cardform.ExpiryDateField
import cardform.SecurityCodeField
import checkout.payment.state.CheckoutMainViewState
import checkout.payment.state.CreditCardInputHandler
import checkout.payment.state.CreditCardRoute
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import consent.ConsentSection
import installment.InstallmentList
import installment.InstallmentsButton
import paybutton.cardNumberComposable
import paymentinfo.PaymentOptionInfoList
import paymentstatus.PaymentButton
import theme.LocalAppColors

/**
 * Bottom strip of the screen: CreditCardScreen places it after the weighted content in one Column,
 * so it stays visible and does not scroll with the form.
 */
@Composable
fun CreditCardFormSection(
    inputHandler: CreditCardInputHandler,
    viewState: CheckoutMainViewState,
    onPayClick: CreditCardInputHandler
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 16.dp)
    ) {

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.divider,
            thickness = 1.dp
        )

        PaymentButton(viewState.statusViewState, inputHandler, null)

        // The field follows the submission state's enabled flag, and its onDone action calls
        // onPayClick, which CreditCardScreen fills from keyboardHandler.
        CardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(50.dp),
            enabled = viewState.submissionViewState.enabled,
            onDone = { onPayClick.invoke() }
        ) {

            cardNumberComposable(viewState)

        }
    }

}

/**
 * Hands the requesters created in CreditCardScreen to children: expiryYearFR to the card number
 * field, expiryMonthFR to the consent section and cvvFR to the installment list, so each scroll
 * request made in CreditCardScreen targets whatever those children attach it to.
 */
@Composable
fun CreditCardContent(
    modifier: Modifier,
    scrollState: ScrollState,

    viewState: CheckoutMainViewState,
    expiryMonthFR: BringIntoViewRequester,
    expiryYearFR: BringIntoViewRequester,
    cvvFR: BringIntoViewRequester,
    fR: () -> Unit,
    onRetry: CreditCardRoute,

    inputHandler: CreditCardInputHandler,
    onSubmit: CreditCardRoute,
    onInfoClick: CreditCardRoute,
    focusManager: CreditCardInputHandler,
    onCardChanged: CreditCardCallback,
    keyboardController: () -> Unit,

    expiryMonthFR2: CreditCardCallback,
) {

    // Pixel height of the consent section, rewritten by its onGloballyPositioned callback after
    // each layout pass; it is 0 until the first layout.
    var cardNumber by remember { mutableIntStateOf(0) }

    // Pixel height of the installment list, written only while installments exist; nothing resets
    // it, so it keeps its last value if the list later empties.
    var installmentsHeight by remember { mutableIntStateOf(0) }


        // The hoisted scrollState lets bringIntoView calls from CreditCardScreen scroll this
        // column, and because padding comes before background, the background fills only the
        // horizontally inset area.
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .background(LocalAppColors.current.background)
                .verticalScroll(scrollState)
        ) {

            // fR, filled from onRewardClick in CreditCardScreen, becomes the header's click
            // handler through CardContainer.
            CardContainer(
                modifier = Modifier,
                content = fR
            )

            // The three fields go in as lambdas so the form decides where each is placed;
            // onInfoClick reaches the expiry field and onSubmit the security code field.
            CardInformationForm(
                viewState.cardInformationViewState,
                onRetry,
                { CardNumberField(viewState, inputHandler, expiryYearFR) },
                { ExpiryDateField(viewState, onInfoClick) },
                { SecurityCodeField(viewState, onSubmit) },
                expiryMonthFR2
            )

            // Measured heights are kept in state as the sections get laid out
            ConsentSection(
                Modifier
                    .padding(top = 8.dp)
                    .onGloballyPositioned { cardNumber = it.size.height },
                viewState.consentViewState,
                focusManager,
                expiryMonthFR
            )


            // The spacer and button appear only for rewardable states; the button's click runs
            // keyboardController, which CreditCardScreen fills with onBack or an empty lambda.
            if (viewState.isRewardable) {

                Spacer(Modifier.height(16.dp))

                InstallmentsButton(null, { keyboardController() })
            }


            // With no installments nothing is drawn here, not even the top padding.
            if (viewState.installmentsViewState.installments.isNotEmpty()) {

                InstallmentList(
                    Modifier
                        .padding(top = 16.dp)
                        .onGloballyPositioned { installmentsHeight = it.size.height },
                    viewState.installmentsViewState,
                    onCardChanged,
                    cvvFR
                )
            }


            val paymentInfosViewState = viewState.paymentInfosViewState

            // The spacer sits inside the check so an empty info list leaves no extra gap.
            if (paymentInfosViewState.infoList.isNotEmpty()) {

                Spacer(Modifier.height(16.dp))

                PaymentOptionInfoList(paymentInfosViewState)
            }

            // Always adds a bottom gap so the last section does not touch the end of the scroll
            // area.
            Spacer(Modifier.height(16.dp))
        }

}

/**
 * Optional callbacks default to empty lambdas or null; the nullable ones are replaced with
 * required ones before reaching CreditCardContent.
 */
@Composable
fun CreditCardScreen(
    modifier: Modifier = Modifier,
    contentState: StateLayoutHolder<CheckoutMainViewState>,
    viewState: CheckoutMainViewState,
    onExpiryMonthVisible: () -> Unit = {},
    onExpiryYearVisible: () -> Unit = {},
    onCvvVisible: () -> Unit = {},
    onBack: (() -> Unit)? = null,
    onNavigateBack: CreditCardRoute? = null,
    maskManager: CreditCardInputHandler? = null,
    onRetry: CreditCardRoute,
    onSubmit: CreditCardRoute,
    inputHandler: CreditCardInputHandler,
    focusManager: CreditCardInputHandler,
    onCardChanged: CreditCardCallback,
    keyboardHandler: CreditCardInputHandler,
    onRewardClick: () -> Unit = {},
    onCardEvent: CreditCardCallback,
) {

    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered so the instance given to the children and the one the effects call stay the same
    // across recompositions.
    val expiryMonthFR = remember { BringIntoViewRequester() }

    val expiryYearFR = remember { BringIntoViewRequester() }

    val cvvFR = remember { BringIntoViewRequester() }

    val cardInformationViewState = viewState.cardInformationViewState

    // Keyed on the flag, so it relaunches only when the value changes; the == true check makes
    // false and null do nothing. The keyboard is hidden first, bringIntoView suspends until the
    // scroll is requested, and only then is onExpiryMonthVisible called.
    LaunchedEffect(cardInformationViewState.isExpiryMonthFocused) {
        if (viewState.cardInformationViewState.isExpiryMonthFocused == true) {
            keyboardController?.hide()
            expiryMonthFR.bringIntoView()
            onExpiryMonthVisible()
        }
    }

    // Same sequence for the expiry year, using the requester that CreditCardContent passes to the
    // card number field.
    LaunchedEffect(cardInformationViewState.isExpiryYearFocused) {
        if (viewState.cardInformationViewState.isExpiryYearFocused == true) {
            keyboardController?.hide()
            expiryYearFR.bringIntoView()
            onExpiryYearVisible()
        }
    }

    // Installment focus scrolls cvvFR, which CreditCardContent attaches to the installment list,
    // then calls onCvvVisible.
    LaunchedEffect(viewState.installmentsViewState.isFocused) {
        if (viewState.installmentsViewState.isFocused == true) {
            keyboardController?.hide()
            cvvFR.bringIntoView()
            onCvvVisible()
        }
    }

    // The Scaffold's padding values go to contentState, which decides how the content is shown
    // inside them.
    Scaffold { paddingValues ->

        contentState.invoke(
            paddingValues = paddingValues,
            content = {
                Column(modifier = modifier.fillMaxSize()) {
                    // weight(1f) gives the content all height left after CreditCardFormSection is
                    // measured; maskManager takes precedence over inputHandler here, while
                    // CreditCardFormSection always gets inputHandler.
                    CreditCardContent(
                        modifier = modifier.weight(1f),
                        scrollState = scrollState,
                        viewState = viewState,
                        expiryMonthFR = expiryMonthFR,
                        expiryYearFR = expiryYearFR,
                        cvvFR = cvvFR,
                        fR = onRewardClick,
                        onRetry = onRetry,
                        inputHandler = maskManager ?: inputHandler,
                        onSubmit = onSubmit,
                        onInfoClick = onNavigateBack ?: onRetry,
                        focusManager = focusManager,
                        onCardChanged = onCardChanged,
                        keyboardController = onBack ?: {},
                        expiryMonthFR2 = onCardEvent
                    )

                    CreditCardFormSection(
                        inputHandler = inputHandler,
                        viewState = viewState,
                        onPayClick = keyboardHandler
                    )
                }
            },
            modifier = modifier
        )
    }
}


/**
 * Wraps the header in a CardSurface with 10 percent rounded corners and top padding; content is
 * not drawn but passed on as the header's click handler.
 */
@Composable
fun CardContainer(
    modifier: Modifier,
    content: () -> Unit
) {

    CardSurface(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = RoundedCornerShape(10)
    ) {
        CreditCardHeader(onClick = content)
    }
}
