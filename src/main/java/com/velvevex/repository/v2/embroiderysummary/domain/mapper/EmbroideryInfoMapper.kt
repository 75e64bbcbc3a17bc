package com.velvevex.repository.v2.embroiderysummary.domain.mapper

import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.repository.v2.embroiderysummary.domain.model.EmbroideryInfo

/** A line's embroidery as the server gives it, in the summary sheet's form: absent values are empty, the price its formatted text. */
class EmbroideryInfoMapper {
    fun map(response: EmbroideryInfoResponse): EmbroideryInfo = EmbroideryInfo(
        embroideryColor = response.embroideryColor.orEmpty(),
        embroideryFont = response.embroideryFont.orEmpty(),
        embroideryPosition = response.embroideryPosition.orEmpty(),
        embroideryPrice = response.embroideryPrice?.formattedValue.orEmpty(),
        embroideryText = response.embroideryText.orEmpty()
    )
}
