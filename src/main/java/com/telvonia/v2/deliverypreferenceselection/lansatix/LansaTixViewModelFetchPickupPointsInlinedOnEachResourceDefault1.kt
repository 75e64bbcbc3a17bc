/*
 * Applies one result of a pickup-point fetch to the view model. A success stores the returned list
 * in the selection state, marks it as point-of-service and keeps the given pair as point data.
 * Every handled result then replaces the status state with a matching outcome, and result types
 * other than the three handled ones throw IllegalStateException.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.enums.MarketSelectType
import kotlin.NoWhenBranchMatchedException
import marketstate.MarketStatusState
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class LansaTixViewModelFetchPickupPointsInlinedOnEachResourceDefault1(
    val viewModel: LansaTixViewModel,
    val pair: Pair<*, *>,
)
{
    internal fun invokeSuspend(value: ApiResult<*>)
    {
        val isSuccess = value is SuccessResult<*>

        when (value)
        {
            is SuccessResult<*> ->
            {
                // A success whose data is not a List throws ClassCastException here.
                val pickupPoints = value.data as List<*>
                // If the selection state is null, run is skipped and null is written back.
                viewModel.pickupState.value = viewModel.pickupState.value?.run {
                    copy(isServicePoint = MarketSelectType.POINTOFSERVICE, pointData = pair, pickupPoints = pickupPoints)
                }
            }

            is ErrorResult ->
            {
                // reported through the status state below
            }

            is ErrorResult2.InteractorFailure ->
            {
            }

            else -> throw IllegalStateException()
        }

        val outcome = when
        {
            isSuccess -> InteractorOutcome.Success
            value is ErrorResult -> InteractorOutcome.Error(value.error)
            value is ErrorResult2.InteractorFailure -> InteractorOutcome.Failure
            else -> throw NoWhenBranchMatchedException()
        }
        // A new MarketStatusState replaces the old one, so all of its fields except the outcome go
        // back to their defaults.
        viewModel.viewState.value = MarketStatusState(outcome = outcome)
    }
}
