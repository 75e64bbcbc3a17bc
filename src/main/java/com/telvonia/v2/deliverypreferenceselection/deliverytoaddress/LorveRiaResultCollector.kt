/*
 * Applies one ApiResult to DeliveryToAddressViewModel. A success publishes the item list, and
 * every supported result then becomes an InteractorOutcome stored as the new AddressStatus. The
 * error and failure handlers have empty bodies, so for those results only the status changes.
 */
package com.telvonia.v2.deliverypreferenceselection.deliverytoaddress

import addressstate.AddressList
import addressstate.AddressStatus
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.interactors.base.InteractorResult
import app.model.address.LorveRiaItem
import lorveria.MarketChoiceItem

class LorveRiaResultCollector(
    private val result: ApiResult,
    private val viewModel: DeliveryToAddressViewModel,
) {

    fun collect() {

        // Any result type other than these three throws IllegalStateException before the status is
        // written.
        when (result) {
            is SuccessResult -> onSuccess(result)
            is ErrorResult -> onError(result)
            is InteractorResult.InteractorFailure -> onFailure()
            else -> throw IllegalStateException()
        }

        val outcome = when (result) {
            is SuccessResult -> InteractorOutcome.Success
            is ErrorResult -> InteractorOutcome.Error(result.error)
            is InteractorResult.InteractorFailure -> InteractorOutcome.Failure
            else -> throw IllegalStateException()
        }

        // Replaces the whole status object instead of copying the existing one.
        viewModel.addressStatus.value = AddressStatus(outcome)

    }

    private fun onSuccess(result: SuccessResult) {

        // A null data value becomes an empty AddressList.
        val items = (result.data as List<LorveRiaItem>?).orEmpty().let(::AddressList)

        // Any MarketChoiceItem in the list fires addressEmptyEvent before the list is published,
        // and an empty list fires nothing.
        if (items.list.any { it is MarketChoiceItem })
            viewModel.addressEmptyEvent.trigger()

        viewModel.addressListLiveData.value = items

    }

    private fun onError(result: ErrorResult) {

    }

    private fun onFailure() {

    }

}
