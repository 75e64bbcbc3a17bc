/*
 * Validates a cart through the repository. When run is true, each successful result also sends
 * true into a buffered channel, which validateFlow exposes. Through receiveAsFlow, each value
 * reaches only one collector.
 */
package com.velvevex.repository.domain.cartoperations

import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.model.dto.ValidateCartDto
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ValidateCartUseCase constructor(
    private val cartRepository: CartOperationsRepository,
    internal val cartPreviewUseCase: CartPreviewUseCase
) {

    internal val validateChannel = Channel<Boolean>(Channel.BUFFERED)
    val validateFlow: Flow<Boolean> = validateChannel.receiveAsFlow()

    fun validateCart(
        validateCartDto: ValidateCartDto,
        run: Boolean
    ) = cartRepository.validateCart(validateCartDto)
        .onEachSuccess {
            if (run) {
                // Once the buffer is full, send suspends until a collector of validateFlow takes a
                // value.
                validateChannel.send(true)
            }
        }
}
