package com.telvonia.v2.embroidery.domain.usecase

import android.util.Base64
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.Success
import com.velvevex.repository.data.flatMapData
import kotlinx.coroutines.flow.flowOf
import com.telvonia.v2.embroidery.data.repository.EmbroideryRepository
import com.telvonia.v2.embroidery.data.source.remote.model.request.EmbroideryRenderRequest
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult

class FetchRenderedEmbroideryUseCase(
    private val embroideryRepository: EmbroideryRepository
) {

    /**
     * An unset area, font or color is sent as an empty code, while the text is passed as it is.
     * The rendered image comes as Base64; a null or blank one is a failure.
     */
    fun execute(embroideryCustomizeResult: EmbroideryCustomizeResult) = embroideryRepository.fetchEmbroideryRender(
        embroideryRenderRequest = EmbroideryRenderRequest(
            productId = embroideryCustomizeResult.productId,
            text = embroideryCustomizeResult.embroideryData.text,
            areaCode = embroideryCustomizeResult.embroideryData.area?.code.orEmpty(),
            fontCode = embroideryCustomizeResult.embroideryData.font?.code.orEmpty(),
            colorCode = embroideryCustomizeResult.embroideryData.color?.code.orEmpty()
        )
    ).flatMapData { base64 ->
        // Flag 0 is Base64.DEFAULT.
        flowOf(if ((base64 as String?).isNullOrBlank()) Failure(GenericError(3)) else Success(Base64.decode(base64, 0)))
    }

}
