/*
 * Adds one embroidered unit of a product to the selected cart and keeps the stored cart preview
 * current. The request is built from the session's store, cart and pick-up values and the
 * embroidery choices. The repository flow is wrapped in authenticateErrorIfNotLoggedIn. retryOn
 * maps each CartPreviewResponse into a cart preview, and onEach saves it before collectors receive
 * it.
 */
package com.telvonia.v2.embroidery.domain.usecase

import cart.mapping.CartPreviewMapper
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemRequest
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.telvonia.v2.embroidery.domain.model.EmbroideryData
import kotlinx.coroutines.flow.onEach

class AddEmbroideryToCartUseCase(
    private val cartRepository: CartOperationsRepository,
    private val cartPreviewMapper: CartPreviewMapper,
    private val storeSession: StoreUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val cartPreviewUseCase: CartPreviewUseCase
) {

    /**
     * Quantity is always 1. A missing store or cart id is sent as an empty string, and an unset
     * color, font or area as an empty code. Session values are read when execute is called, not
     * when the flow is collected.
     */
    fun execute(
        productId: String,
        embroideryData: EmbroideryData
    ) = authenticationUseCase.authenticateErrorIfNotLoggedIn(
        cartRepository.updateOrAddItemInCart(
            AddItemToCartRequest(
                storeId = storeSession.getSelectedStoreId().orEmpty(),
                cartId = storeSession.getSelectedCartId().orEmpty(),
                pickUpStore = storeSession.getMarketPosCode(),
                itemList = listOf(
                    CartItemRequest(
                        productId = productId,
                        quantity = 1,
                        embroideryColor = embroideryData.color?.code.orEmpty(),
                        embroideryFont = embroideryData.font?.code.orEmpty(),
                        embroideryPropertyCode = embroideryData.area?.code.orEmpty(),
                        embroideryString = embroideryData.text
                    )
                )
            )
        ).retryOn { response: CartPreviewResponse -> cartPreviewMapper.toCartPreview(response) }
            .onEach {
                // Saving here updates the shared cart preview for every mapped emission, whether
                // or not the collector uses it.
                cartPreviewUseCase.saveCartPreview(it)
            }
    )
}
