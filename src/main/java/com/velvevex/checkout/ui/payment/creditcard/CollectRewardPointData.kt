/*
 * Extension on the reward-point sheet's view model that requests reward points for one request
 * object and passes each emitted result to the view model's result or error handler.
 */
package com.velvevex.checkout.ui.payment.creditcard

import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.hybrisinteractors.order.checkout.GetRewardPointsInteractor
import com.velvevex.repository.model.hybrisdto.RewardPointDto

internal suspend fun CreditCardPointQueryBottomViewModel.collectRewardPointData(dto: RewardPointDto) {
    rewardPointsInteractor.execute(
        GetRewardPointsInteractor.RewardPointsRequest(dto)
    ).collect { result ->
        when (result) {
            is SuccessResult -> postResult(result.data, result.responseMessage)
            is ErrorResult -> postError(result.reason)
        }
    }
}
