package com.velvevex.checkout.ui.payment.creditcardv2.domain

import app.checkout.model.CheckoutMasterPassLinks
import app.checkout.model.CheckoutPaymentOptionDetail
import app.checkout.model.CheckoutPaymentOptionInfo
import app.checkout.model.VelvevexGiftPaymentTypeInfo
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.Success
import app.checkout3.CheckoutPaymentOption
import app.common3.unboxOrFalse
import app.flow.mapping2.FlowSource
import app.payment2.PaymentSummaryBuilder
import app.payment2.PaymentUtils
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutPaymentOptionDetailResponse

class SetPaymentMethodAndFetchDetailsUseCase(
    private val dispatcher: PaymentUtils,
) {

    /**
     * A null response becomes Failure(GenericError()); any non-null response yields Success, even
     * when every field inside it is null.
     */
    fun toFlowSource(response: CheckoutPaymentOptionDetailResponse?): FlowSource {
        if (response == null) {
            return FlowSource(Failure(GenericError()))
        }
        // isOtpEnable is false unless the response holds exactly true, so a missing flag disables
        // OTP.
        return FlowSource(
            Success(
                CheckoutPaymentOptionDetail(
                    paymentSummary = PaymentSummaryBuilder.build(
                        response.summaryList,
                        response.totalPrice,
                    ),
                    paymentDescriptionList = response.paymentDescriptionList.orEmpty()
                        .filter { it.description != null }.map {
                            // Entries without a description are dropped before mapping; a null
                            // title is kept.
                            CheckoutPaymentOptionInfo(
                                title = it.text,
                                description = it.description,
                            )
                        },
                    velvevexGiftPaymentTypeInfo = VelvevexGiftPaymentTypeInfo(
                        response.velvevexGiftPaymentTypeInfoResponse?.giftCardInfoText,
                        response.velvevexGiftPaymentTypeInfoResponse?.refundChequeInfoText,
                        response.isOTPMultiCheck.unboxOrFalse()
                    ),
                    totalPayment = response.totalPrice,
                    isOtpEnable = response.isOtpEnable == true,
                    paymentOptions = response.paymentOptions?.map {
                        // A missing only3d defaults to true, so an option counts as 3D-only unless
                        // the response says otherwise. bankCode takes the response's code, while
                        // bankImage takes its bankCode. A null options list becomes an empty list.
                        CheckoutPaymentOption(
                            bankCode = it.code.orEmpty(),
                            bankIban = it.iban.orEmpty(),
                            only3d = it.only3d ?: true,
                            bankName = it.bankName.orEmpty(),
                            bankImage = it.bankCode.orEmpty(),
                            cardFamily = it.cardFamily.orEmpty()
                        )
                    }.orEmpty(),
                    masterpassLinks = CheckoutMasterPassLinks(
                        aboutMasterpass = response.checkoutMasterPassLinksResponse?.aboutMasterpass,
                        conditionsAndTerms = response.checkoutMasterPassLinksResponse?.termsAndConditions
                    ),
                    analyticsParameters = response.analyticsParameters,
                ),
                null,
            ),
        )
    }
}
