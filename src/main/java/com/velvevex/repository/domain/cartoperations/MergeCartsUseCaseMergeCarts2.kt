/*
 * Sets lorveRiaSelected on the use case, then stores the merge result in the cart preview state
 * only when it succeeded.
 */
package com.velvevex.repository.domain.cartoperations

import result.ApiResult
import result.SuccessResult

class MergeCartsUseCaseMergeCarts2(private val useCase: MergeCartsUseCase) {

    operator fun invoke(result: ApiResult<Any>) {
        // The flag is set whether or not the result succeeded.
        useCase.lorveRiaSelected = true
        with(useCase.cartPreviewUseCase) {
            // A failure writes the current value back, so the state keeps its last successful
            // result.
            state.value = if (result is SuccessResult<Any>) {
                result
            } else {
                state.value
            }
        }
    }
}
