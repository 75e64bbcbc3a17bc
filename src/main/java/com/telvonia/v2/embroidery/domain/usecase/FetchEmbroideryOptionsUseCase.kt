/*
 * Fetches the embroidery options for one product in the selected store. It sends an
 * EmbroideryRequest through the repository and maps each response with EmbroideryOptionsMapper via
 * retryOn.
 */
package com.telvonia.v2.embroidery.domain.usecase

import com.velvevex.repository.data.retryOn
import com.telvonia.v2.embroidery.data.source.remote.model.response.EmbroideryOptionsResponse
import com.velvevex.repository.domain.store.StoreUseCase
import com.telvonia.v2.embroidery.data.repository.EmbroideryRepository
import com.telvonia.v2.embroidery.data.source.remote.model.request.EmbroideryRequest
import com.telvonia.v2.embroidery.domain.mapper.EmbroideryOptionsMapper

class FetchEmbroideryOptionsUseCase(
    private val embroideryRepository: EmbroideryRepository,
    private val embroideryOptionsMapper: EmbroideryOptionsMapper,
    private val storeSession: StoreUseCase
) {

    /**
     * A missing store id becomes an empty string. The response may be null, and the mapper
     * receives it unchanged.
     */
    fun execute(productId: String) = embroideryRepository.fetchEmbroideryOptions(
        EmbroideryRequest(
            storeId = storeSession.getSelectedStoreId().orEmpty(),
            productId = productId
        )
    ).retryOn { response: EmbroideryOptionsResponse? -> embroideryOptionsMapper.mapFromResponse(response) }

}
