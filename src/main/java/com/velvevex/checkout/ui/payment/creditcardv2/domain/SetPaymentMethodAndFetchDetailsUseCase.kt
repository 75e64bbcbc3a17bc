/*
 * Selects the credit card payment type for the current cart and store, then maps the server's
 * option detail response into a single Result. The result is either a Success holding
 * CheckoutPaymentOptionDetail or a Failure with GenericError when no response body arrives. invoke
 * delegates to setPaymentMethodAndFetchDetails, and toFlowSource does the mapping, filling
 * defaults for missing fields so the UI model carries no null lists or codes.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain

import app.checkout.model.CheckoutMasterPassLinks
import app.checkout.model.CheckoutPaymentOptionDetail
import app.checkout.model.CheckoutPaymentOptionInfo
import app.checkout.model.VelvevexGiftPaymentTypeInfo
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.Result
import app.checkout.state.Success
import app.checkout3.CheckoutPaymentOption
import common.unboxOrFalse
import app.payment2.PaymentSummaryBuilder
import com.velvevex.repository.data.checkout.repository.CheckoutRepository
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutPaymentOptionDetailResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutSetPaymentMethodRequest
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.enums.PaymentTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SetPaymentMethodAndFetchDetailsUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val dispatcher: CoroutineDispatcher,
    private val cardInfo: StoreUseCase,
) {

    /**
     * Lets callers run the use case as useCase(), with the same flow as
     * setPaymentMethodAndFetchDetails.
     */
    operator fun invoke(): Flow<Result> = setPaymentMethodAndFetchDetails()

    fun setPaymentMethodAndFetchDetails(): Flow<Result> {
        val storeUseCase = cardInfo
        // A missing store id or cart id is sent as an empty string rather than failing before the
        // request.
        val selectedStoreId = storeUseCase.getSelectedStoreId() ?: ""
        val selectedCartId = storeUseCase.getSelectedCartId()
        // The payment type is always PaymentTypes.CREDIT_CART; only the store and cart values vary
        // between calls.
        val requestFlow = checkoutRepository.setPaymentMethodAndFetchDetails(CheckoutSetPaymentMethodRequest(selectedCartId ?: "", PaymentTypes.CREDIT_CART.type, selectedStoreId, storeUseCase.getMarketPosCode()))
        // The success data is cast to the detail response type, and a null value reaches
        // toFlowSource, which turns it into a Failure.
        return requestFlow.flatMapData { toFlowSource(it as CheckoutPaymentOptionDetailResponse?) }
    }

    fun toFlowSource(response: CheckoutPaymentOptionDetailResponse?): Flow<Result> {
        // A null response yields a one-item flow with Failure(GenericError()) instead of throwing.
        if (response == null) {
            return flowOf(Failure(GenericError()))
        }
        // A null isOtpEnable counts as false, and the Success's second argument is always null
        // here.
        return flowOf(
            Success(
                CheckoutPaymentOptionDetail(
                    paymentSummary = PaymentSummaryBuilder.build(
                        response.summaryList,
                        response.totalPrice,
                    ),
                    paymentOptionInfoList = ArrayList(response.paymentDescriptionList.orEmpty()
                        .filter { it.description != null }.map {
                            // Entries with a null description are dropped before mapping. For
                            // example, three descriptions with one null give two info items,
                            // copied into an ArrayList.
                            CheckoutPaymentOptionInfo(
                                title = it.text,
                                description = it.description,
                            )
                        }),
                    velvevexGiftPaymentTypeInfo = VelvevexGiftPaymentTypeInfo(
                        response.velvevexGiftPaymentTypeInfoResponse?.giftCardInfoText,
                        response.velvevexGiftPaymentTypeInfoResponse?.refundChequeInfoText,
                        response.isOTPMultiCheck.unboxOrFalse()
                    ),
                    totalPrice = response.totalPrice,
                    isOtpEnable = response.isOtpEnable == true,
                    paymentOptions = response.paymentOptions?.map {
                        // A missing only3d defaults to true, so an option counts as 3D-only unless
                        // the response says otherwise. A null options list becomes an empty list.
                        CheckoutPaymentOption(
                            code = it.code.orEmpty(),
                            iban = it.iban.orEmpty(),
                            only3d = it.only3d ?: true,
                            bankName = it.bankName.orEmpty(),
                            bankCode = it.bankCode.orEmpty(),
                            cardFamily = it.cardFamily.orEmpty()
                        )
                    }.orEmpty(),
                    masterpassLinks = CheckoutMasterPassLinks(
                        aboutMasterpass = response.checkoutMasterPassLinksResponse?.aboutMasterpass,
                        termsAndConditions = response.checkoutMasterPassLinksResponse?.termsAndConditions
                    ),
                    analyticsParameterResponse = response.analyticsParameters,
                ),
                null,
            ),
        )
    }
}
