/*
 * Suspend-style callback that passes Success results to the cart preview use case's resultHandler
 * and ignores every other result, including null.
 */
package com.telvonia.v2.embroidery.domain.usecase

import app.checkout.state.Result2
import app.checkout.state.Success
import kotlin.coroutines.Continuation

/** Passes a successful add-to-cart result on to the cart preview handler. */
internal class AddEmbroideryToCartUseCaseExecute2(
    private val useCase: AddEmbroideryToCartUseCase
) : Function2<Result2<Any?>?, Continuation<Any>?, Any?> {
    override operator fun invoke(result: Result2<Any?>?, continuation: Continuation<Any>?): Any? {
        // Failures and null fall through with nothing reported.
        if (result is Success) {
            useCase.cartPreviewUseCase.resultHandler.handle(result)
        }
        // Returning Unit means the caller resumes at once without suspending.
        return Unit
    }
}
