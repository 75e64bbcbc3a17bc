/*
 * Handles one brand list result on BrandViewModel. Success passes the data to handleSuccess, an
 * error calls onError with its reason, an interactor failure becomes Failure, and any other type
 * throws IllegalStateException. The chosen outcome then decides which state is posted through
 * updateState.
 */
package com.velvevex.categories.ui.brand

import brands.BrandPayload
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import result.ApiResult
import app.checkout.state.ErrorResult
import com.velvevex.repository.interactors.base.Reason
import result.SuccessResult

private inline fun BrandViewModel.onEachBrandListResource(
    it: ApiResult<BrandPayload>,
    onError: (Reason) -> Unit
) {
    val outcome =
        when (it) {
            is SuccessResult -> {
                handleSuccess(it.data, null)
                InteractorOutcome.Success
            }

            is ErrorResult -> {
                onError(it.reason)
                InteractorOutcome.Error(it.reason)
            }

            is ErrorResult2.InteractorFailure -> InteractorOutcome.Failure

            else -> throw IllegalStateException()
        }
    // Only Failure posts InteractorFailure. An error result, after onError has run, still posts
    // Loaded, just as success does.
    when (outcome) {
        InteractorOutcome.Failure -> updateState(ErrorResult2.InteractorFailure())
        else -> updateState(ErrorResult2.Loaded())
    }
}
