package com.telvonia.v2.embroidery.domain.usecase

import com.velvevex.repository.data.flatMapData
import com.telvonia.v2.embroidery.data.repository.EmbroideryRepository
import com.telvonia.v2.embroidery.data.source.remote.model.request.EmbroideryRenderRequest
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult

class FetchRenderedEmbroideryUseCase(
    private val embroideryRepository: EmbroideryRepository
) {

    /**
     * An unset area, font or color is sent as an empty code, while the text is passed as it is.
     * flatMapData is given an identity mapper, so the render response goes on unchanged.
     */
    fun execute(embroideryCustomizeResult: EmbroideryCustomizeResult) = embroideryRepository.fetchEmbroideryRender(
        embroideryRequest = EmbroideryRenderRequest(
            productId = embroideryCustomizeResult.productId,
            text = embroideryCustomizeResult.embroideryData.text,
            areaId = embroideryCustomizeResult.embroideryData.area?.code.orEmpty(),
            fontId = embroideryCustomizeResult.embroideryData.font?.code.orEmpty(),
            colorId = embroideryCustomizeResult.embroideryData.color?.code.orEmpty()
        )
    ).let { renderFlow ->
        flatMapData({ response -> response }, renderFlow)
    }

}
