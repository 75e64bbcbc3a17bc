package com.telvonia.v2.embroidery.domain.mapper

import app.embroidery.options.EmbroideryOptions
import com.telvonia.v2.embroidery.data.source.remote.model.response.EmbroideryOptionsResponse
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import com.telvonia.v2.embroidery.domain.model.EmbroideryFont
import numbers.orZero

/**
 * Maps the options response to domain options. Entries without a code (areas also without a
 * position) are skipped; missing texts become empty; every option starts unselected.
 */
class EmbroideryOptionsMapper {
    fun mapFromResponse(response: EmbroideryOptionsResponse?) = EmbroideryOptions(
        baseCharCount = response?.baseCharCount.orZero(),
        basePrice = response?.basePrice.orZero(),
        charPrice = response?.charPrice.orZero(),
        areas = response?.data?.mapNotNull { item ->
            val code = item.code ?: return@mapNotNull null
            val position = item.position ?: return@mapNotNull null
            EmbroideryArea(code, position, item.description ?: "", item.maxCharCount.orZero(), item.image ?: "", false)
        } ?: emptyList(),
        // The '#' prefix is added only when a hexCode exists, so "FF0000" becomes "#FF0000".
        colors = response?.embroideryColors?.mapNotNull { item ->
            val code = item.code ?: return@mapNotNull null
            EmbroideryColor(code, item.colorName ?: "", item.hexCode?.let { "#$it" } ?: "", false)
        } ?: emptyList(),
        fonts = response?.embroideryFonts?.mapNotNull { item ->
            val code = item.code ?: return@mapNotNull null
            EmbroideryFont(code, item.fontName ?: "", false)
        } ?: emptyList(),
        description = response?.description ?: "",
        currency = response?.currency ?: ""
    )
}
