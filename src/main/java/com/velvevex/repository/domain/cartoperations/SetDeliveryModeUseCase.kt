/*
 * Wraps the repository's delivery-mode call in a MappedFlow, together with the requested mode and
 * the constant 1.
 */
package com.velvevex.repository.domain.cartoperations

import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.model.dto.DeliveryModeDto
import flows.MappedFlow

class SetDeliveryModeUseCase constructor(
    private val cartRepository: CartOperationsRepository
) {

    suspend fun setDeliveryMode(deliveryMode: DeliveryModeDto) = MappedFlow(cartRepository.setDeliveryMode(deliveryMode), deliveryMode, 1)

}
