/*
 * Starts a MasterPass purchase for checkout and chains it into completing the payment. The path is
 * fixed at construction: the eight-argument constructor sets mode 0, the new-card path, and the
 * seven-argument one sets mode 1, the saved-card path. Both paths gather cart, store, payment
 * order, installment and dataset ids from the host and the state container. They then send an
 * InitMasterPassPurchaseRequest through the host's checkout repository and tell the host about
 * each success. The purchase result goes next to the MasterPass repository and last to the core
 * helper, whose result is what invoke returns.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.pay

import checkoutext.createCardInfo
import checkoutext.findSelectedIndex
import checkoutext.getDatasetId
import checkoutext.getPaymentState
import checkoutstate.CheckoutStateContainer
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import com.velvevex.repository.data.checkout.repository.CheckoutRepository
import com.velvevex.repository.data.checkout.source.remote.model.payment.InitMasterPassPurchaseRequest
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.domain.store.StoreUseCase
import app.core2.CoreHelper
import app.ui.binding2.DelegateHolder
import encoding.CardInfoEncoder
import order.PaymentOrderIdProvider
import app.payment2.PaymentUtils
import purchase.PagerHost
import app.checkout3.CheckoutTaggedHolder

internal class InitMasterPassPurchaseUseCase {

    // 0: pays with a new card and registers it to MasterPass, otherwise pays with a saved MasterPass card
    private val mode: Int
    private val checkoutTagged: CheckoutTaggedHolder
    private val host: PagerHost
    private val masterPassRepository: MasterPassRepository
    private val coreHelper: CoreHelper
    private val delegate: DelegateHolder
    private val storeUseCase: StoreUseCase

    private val paymentUtils: PaymentUtils

    /**
     * Picks the saved-card path: mode 1 makes invoke call executeSavedCard.
     */
    constructor(
        host: PagerHost,
        checkoutTagged: CheckoutTaggedHolder,
        masterPassRepository: MasterPassRepository,
        coreHelper: CoreHelper,
        delegate: DelegateHolder,
        storeUseCase: StoreUseCase,
        paymentUtils: PaymentUtils
    ) {
        mode = 1
        this.host = host
        this.checkoutTagged = checkoutTagged
        this.masterPassRepository = masterPassRepository
        this.coreHelper = coreHelper
        this.delegate = delegate
        this.storeUseCase = storeUseCase

        this.paymentUtils = paymentUtils
    }

    /**
     * Picks the new-card path with mode 0. Callers choose the path by which parameter list they
     * pass, since the count and order of the parameters differ from the other constructor.
     */
    constructor(
        host: PagerHost,
        masterPassRepository: MasterPassRepository,
        coreHelper: CoreHelper,
        delegate: DelegateHolder,
        storeUseCase: StoreUseCase,
        checkoutTagged: CheckoutTaggedHolder,
        paymentUtils: PaymentUtils,
        cardInfoEncoder: CardInfoEncoder?
    ) {
        mode = 0
        this.checkoutTagged = checkoutTagged
        this.host = host
        this.masterPassRepository = masterPassRepository
        this.coreHelper = coreHelper
        this.delegate = delegate
        this.storeUseCase = storeUseCase

        this.paymentUtils = paymentUtils
    }

    /**
     * Only 0 is matched, so any other mode runs the saved-card path. The constructors only ever
     * set 0 or 1.
     */
    operator fun invoke(stateContainer: CheckoutStateContainer) = when (mode) {
        0 -> executeNewCard(stateContainer)
        else -> executeSavedCard(stateContainer)
    }

    /**
     * Reads the card typed into the current state and builds the full request from it, including
     * the card in encoded form.
     */
    private fun executeNewCard(stateContainer: CheckoutStateContainer) = run {
        val cardInfo = stateContainer.currentState().cardInformation.cardInfo

        val cardNumber = stateContainer.currentState().cardInformation.cardNumberValue()
        // The card info is built from the whole container, not from cardInfo alone, and then
        // encoded with CardInfoEncoder.asFlowText.
        val encryptedCard = CardInfoEncoder.asFlowText(stateContainer.createCardInfo())

        val cardOwner = cardInfo.cardOwner
        // The host exposes these as untyped values, so the casts throw ClassCastException if the
        // host holds a different type.
        val store = host.storeUseCase as StoreUseCase
        val cartId = store.getSelectedCartId()
        val storeId = store.getSelectedStoreId()
        val paymentOrderId = (host.paymentOrderIdProvider as PaymentOrderIdProvider).getPaymentOrderId()
        val installmentCount = stateContainer.findSelectedIndex()
        val datasetId = stateContainer.getDatasetId()
        // orEmpty turns a missing value into "", so this request field is never null.
        val bankCode = cardInfo.bankImageUrl.orEmpty()
        val expireMonth = cardInfo.cardExpiryMonth
        val expireYear = cardInfo.cardExpiryYear
        val cvv = cardInfo.cardCVV

        val masterPassPurchaseRequest = InitMasterPassPurchaseRequest(
            creditCard = encryptedCard,
            securityNumber = cvv,
            cardMonth = expireMonth,
            cardOwner = cardOwner,
            cardNumber = cardNumber,
            clientIp = cardNumber,
            cartId = cartId,
            storeId = storeId,
            paymentOrderId = paymentOrderId,
            installmentCount = installmentCount,
            datasetId = datasetId,
            cardPay = cardNumber,
            bankCode = bankCode,
            cardYear = expireYear
        )

        // The host is told about the purchase as a side effect on success, before the result is
        // passed on to the next step.
        val purchaseFlow = onEachSuccess({ purchase ->
            host.onMasterPassPurchaseInitialized(purchase)
        }, (host.checkoutRepository as CheckoutRepository).initMasterPassPurchase(masterPassPurchaseRequest))
        // Chains the purchase result into paying with the new card and registering it with
        // MasterPass.
        val registrationFlow = flatMapData({ purchase ->
            masterPassRepository.payAndRegisterCard(stateContainer, purchase)
        }, purchaseFlow)
        // Completing the payment takes the registration result together with the same state
        // container.
        flatMapData({ registration ->
            coreHelper.completeMasterPassPayment(stateContainer, registration)
        }, registrationFlow)
    }

    /**
     * The payment state may be null. Then the response code and message become "" and the token
     * stays null.
     */
    private fun executeSavedCard(stateContainer: CheckoutStateContainer) = run {
        val cardInfo = stateContainer.getPaymentState()

        val responseCode = cardInfo?.responseCode.orEmpty()
        val store = host.storeUseCase as StoreUseCase
        val cartId = store.getSelectedCartId()
        val storeId = store.getSelectedStoreId()
        val paymentOrderId = (host.paymentOrderIdProvider as PaymentOrderIdProvider).getPaymentOrderId()
        val installmentCount = stateContainer.findSelectedIndex()
        val responseMessage = cardInfo?.responseMessage.orEmpty()
        val datasetId = stateContainer.getDatasetId()
        val registrationStatus = cardInfo?.token

        // The card number, expiry and CVV fields are not passed, so they keep the request class's
        // default values.
        val request = InitMasterPassPurchaseRequest(
            cardOwner = responseCode,
            cartId = cartId,
            installmentCount = installmentCount,
            paymentOrderId = paymentOrderId,
            bankCode = registrationStatus,
            clientIp = responseMessage,
            datasetId = datasetId,
            storeId = storeId,
        )

        val purchaseFlow = onEachSuccess({ purchase ->
            host.onMasterPassPurchaseInitialized(purchase)
        }, (host.checkoutRepository as CheckoutRepository).initMasterPassPurchase(request))
        // Unlike the new-card path, this step pays with the saved card and does not register a
        // card.
        val paymentFlow = flatMapData({ purchase ->
            masterPassRepository.payWithCard(stateContainer, purchase)
        }, purchaseFlow)
        flatMapData({ payment ->
            coreHelper.completeMasterPassPayment(stateContainer, payment)
        }, paymentFlow)
    }

}
