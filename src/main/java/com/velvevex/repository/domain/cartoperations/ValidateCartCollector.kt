/*
 * Reacts to a validated cart by signalling the use case's validate channel and, when shouldFetch
 * is set, fetching the cart preview for the dto's store.
 */
package com.velvevex.repository.domain.cartoperations

import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import kotlinx.coroutines.flow.collect

class ValidateCartCollector(
    private val useCase: ValidateCartUseCase,
    private val shouldFetch: Boolean,
    private val dto: ValidateCartDto,
) {
    suspend operator fun invoke(validateCartEntity: ValidateCartEntity?) {
        // A null entity does nothing: it sends no signal and starts no fetch.
        validateCartEntity?.let {
            // trySend does not suspend; the signal is dropped if the channel cannot take it.
            useCase.validateChannel.trySend(true)
            if (shouldFetch) {
                // Collecting with no action runs the fetch to its end and suspends this call until
                // it finishes.
                useCase.cartPreviewUseCase.fetchPreviewCart(
                    storeId = dto.storeId,
                    pickUpStore = ""
                ).collect()
            }
        }
    }
}
