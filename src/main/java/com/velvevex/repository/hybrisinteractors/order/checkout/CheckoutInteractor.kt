/*
 * Runs one checkout operation per instance against the network layer and pushes each reply into a
 * flow. The constructor's kind picks the operation once. run switches on kind, casts the request
 * to the matching request type, calls one NetworkSource method and emits that call's result to the
 * given collector. networkSource is the only shared state and must be assigned before run or
 * getAddressByType is called. Most handlers pass the result through unchanged, while paymentMobile
 * tags its payload and setCheckoutAddress picks one of two endpoints.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import checkout.request.AddressRequest
import checkout.request.AgreementTextRequest
import checkout.request.CancelRefundRequest
import checkout.request.CargoRequest
import checkout.request.CheckDeliveryPageRequest
import checkout.request.CheckoutPaymentMethodRequest
import checkout.request.CheckoutPaymentTypesRequest
import checkout.request.DeliveryPersonRequest
import checkout.request.GetGiftCardBalanceRequest
import checkout.request.GetRefundBalanceRequest
import checkout.request.GiftCardAmountRequest
import checkout.request.MobilePaymentRequest
import checkout.request.RefundAmountRequest
import checkout.request.SendOtpRequest
import checkout.request.SetCheckoutCargoRequest
import checkout.request.SetPaymentOptionsRequest
import checkout.request.ValidateDeliveryPageRequest

import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.enums.AddressType
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.hybrisdto.GetAddressByTypeDto
import result.SuccessResult
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource

import kotlinx.coroutines.flow.FlowCollector

// kind selects which checkout operation this instance performs
class CheckoutInteractor(val kind: Int) : BaseInteractor<Any?, Request?>() {

    /**
     * Late-initialised and set from outside; reading it before assignment throws
     * UninitializedPropertyAccessException, so every handler depends on it being injected first.
     */
    lateinit var networkSource: NetworkSource

    /**
     * Each kind value from 0 to 15 maps to exactly one handler. Any other value, negatives
     * included, falls to delivery-page validation. For example, kind 9 requires a
     * MobilePaymentRequest. A request whose runtime type does not match the kind, or a null
     * request, fails the cast and throws before any network call.
     */
    override suspend fun run(emitter: FlowCollector<ApiResult<Any?>>, request: Request?) {
        when (kind) {
            0 -> cancelRefund(emitter, request as CancelRefundRequest)
            1 -> checkDeliveryPage(emitter, request as CheckDeliveryPageRequest)
            2 -> deliveryPerson(emitter, request as DeliveryPersonRequest)
            3 -> getAgreementText(emitter, request as AgreementTextRequest)
            4 -> getCargo(emitter, request as CargoRequest)
            5 -> getCheckoutPaymentMethod(emitter, request as CheckoutPaymentMethodRequest)
            6 -> getCheckoutPaymentTypes(emitter, request as CheckoutPaymentTypesRequest)
            7 -> getGiftCardBalance(emitter, request as GetGiftCardBalanceRequest)
            8 -> getRefundBalance(emitter, request as GetRefundBalanceRequest)
            9 -> paymentMobile(emitter, request as MobilePaymentRequest)
            10 -> sendOtpForRefundOrGiftCard(emitter, request as SendOtpRequest)
            11 -> setCheckoutAddress(emitter, request as AddressRequest)
            12 -> setCheckoutCargo(emitter, request as SetCheckoutCargoRequest)
            13 -> setGiftCardAmountToCart(emitter, request as GiftCardAmountRequest)
            14 -> setPaymentOptions(emitter, request as SetPaymentOptionsRequest)
            15 -> setRefundAmountToCart(emitter, request as RefundAmountRequest)
            else -> validateCheckoutDeliveryPage(emitter, request as ValidateDeliveryPageRequest)
        }
    }

    /**
     * Sends the address to the billing or the shipping endpoint, chosen by the request's
     * addressType.
     */
    private suspend fun setCheckoutAddress(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: AddressRequest
    ) {
        val addressType = request.addressType
        // Throws NullPointerException when the request carries no address, before any endpoint is
        // chosen or called.
        val address = request.address!!

        // Compares against each enum's type value. An addressType matching neither INVOICE nor
        // DELIVERY makes no call and emits nothing, so the collector receives no value for this
        // request.
        when {
            addressType == AddressType.INVOICE.type -> {
                val result = networkSource.setCheckoutBillingAddress(address)
                emitter.emit(result)
            }
            addressType == AddressType.DELIVERY.type -> {
                val result = networkSource.setCheckoutShippingAddress(address)
                emitter.emit(result)
            }
        }
    }

    /**
     * Like most handlers here, it forwards the request's dto and emits whatever result comes back,
     * success or failure, without inspecting it.
     */
    private suspend fun getGiftCardBalance(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: GetGiftCardBalanceRequest
    ) {
        val result = networkSource.getGiftCardBalance(request.dto)
        emitter.emit(result)
    }

    /**
     * The refund balance is served by the cheque-balance call on the network source.
     */
    private suspend fun getRefundBalance(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: GetRefundBalanceRequest
    ) {
        val result = networkSource.getChequeBalance(request.dto)
        emitter.emit(result)
    }

    private suspend fun paymentMobile(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: MobilePaymentRequest
    ) {
        val result = networkSource.mobilePayment(request.dto)
        // Only Success and Failure are emitted; a result of any other type is dropped, and the
        // collector then receives nothing for this request.
        when (result) {
            is Success -> {
                // The success payload is cast to PaymentOrderEntity, so a payload of any other
                // type throws ClassCastException instead of being emitted.
                val paymentOrderEntity = result.value as PaymentOrderEntity
                // Tags the entity in place before emitting, so collectors receive it already
                // marked as a mobile payment.
                paymentOrderEntity.paymentType = PaymentTypes.MOBILE
                emitter.emit(result)
            }
            is Failure -> emitter.emit(result)
            else -> {
            }
        }
    }

    private suspend fun getAgreementText(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: AgreementTextRequest
    ) {
        val result = networkSource.fetchAgreementText(request.dto)
        emitter.emit(result)
    }

    private suspend fun getCargo(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: CargoRequest
    ) {
        val result = networkSource.getCheckoutCargo(request.dto)
        emitter.emit(result)
    }

    private suspend fun setCheckoutCargo(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: SetCheckoutCargoRequest
    ) {
        val result = networkSource.setCargo(request.dto)
        emitter.emit(result)
    }

    private suspend fun setPaymentOptions(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: SetPaymentOptionsRequest
    ) {
        val result = networkSource.setPaymentOptions(request.dto)
        emitter.emit(result)
    }

    private suspend fun setGiftCardAmountToCart(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: GiftCardAmountRequest
    ) {
        val result = networkSource.setGiftCardAmountToCart(request.dto)
        emitter.emit(result)
    }

    /**
     * Refund amounts go through the cheque endpoint, matching getRefundBalance, which reads the
     * balance through the cheque call.
     */
    private suspend fun setRefundAmountToCart(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: RefundAmountRequest
    ) {
        val result = networkSource.setChequeAmountToCart(request.dto)
        emitter.emit(result)
    }

    private suspend fun getCheckoutPaymentTypes(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: CheckoutPaymentTypesRequest
    ) {
        val result = networkSource.getCheckoutPaymentTypes(request.dto)
        emitter.emit(result)
    }

    private suspend fun getCheckoutPaymentMethod(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: CheckoutPaymentMethodRequest
    ) {
        val result = networkSource.getCheckoutPaymentMethod(request.dto)
        emitter.emit(result)
    }

    private suspend fun checkDeliveryPage(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: CheckDeliveryPageRequest
    ) {
        val result = networkSource.checkDeliveryPage(request.dto)
        emitter.emit(result)
    }

    /**
     * Reached from run for every kind value outside 0–15, not only for one dedicated code.
     */
    private suspend fun validateCheckoutDeliveryPage(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: ValidateDeliveryPageRequest
    ) {
        val result = networkSource.validateCheckOutDeliveryPage(request.dto)
        emitter.emit(result)
    }

    private suspend fun deliveryPerson(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: DeliveryPersonRequest
    ) {
        val result = networkSource.setDeliveryPerson(request.dto)
        emitter.emit(result)
    }

    /**
     * Cancels through the gift-card cancel-refund call, passing the request's dto unchanged and
     * emitting the result as received.
     */
    private suspend fun cancelRefund(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: CancelRefundRequest
    ) {
        val result = networkSource.cancelRefundGiftCard(request.dto)
        emitter.emit(result)
    }

    private suspend fun sendOtpForRefundOrGiftCard(
        emitter: FlowCollector<ApiResult<Any?>>,
        request: SendOtpRequest
    ) {
        // Emits the OTP call's result directly, the same pass-through pattern as the other
        // single-call handlers.
        emitter.emit(networkSource.sendOtp(request.dto))
    }

    /**
     * The user's saved addresses of [type] for [storeId], for the account's address book; null
     * when the call fails.
     */
    suspend fun getAddressByType(type: AddressType, storeId: String?): AccountAddressEntity? =
        (networkSource.getAddressByType(GetAddressByTypeDto(storeId.orEmpty(), type.type)) as? SuccessResult)?.data
}
