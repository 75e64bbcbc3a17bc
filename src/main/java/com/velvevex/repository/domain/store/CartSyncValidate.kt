/*
 * Returns a cart-validation flow for the market and cart id when shouldValidateCart is set,
 * otherwise a flow that emits a single Success.
 */
package com.velvevex.repository.domain.store

import com.velvevex.repository.model.dto.ValidateCartDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.checkout.state.Success

// Validates the cart if requested
fun cartSyncValidate(
    it: String,
    shouldValidateCart: Boolean,
    useCase: SaveMarketUseCase,
    marketId: String,
): Flow<*> {
    return if (shouldValidateCart) {
        useCase.validateCartUseCase.validateCart(
            ValidateCartDto(
                marketId,
                it.toString(),
            ),
            true,
        )
    } else {
        flow { emit(Success(null, null)) }
    }
}
