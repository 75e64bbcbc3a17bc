/*
 * Converts a possibly null EmbroideryOptionsResponse into EmbroideryOptions and fills in defaults
 * for missing values instead of failing. Numeric fields go through AppUtils helpers that give zero
 * for null. Strings fall back to empty, and each list falls back to an empty list. Every area,
 * colour and font is built with isSelected false, so selection is left to whoever consumes the
 * options.
 */
package com.telvonia.v2.embroidery.domain.usecase

import options.EmbroideryOptions
import com.telvonia.v2.embroidery.data.source.remote.model.response.EmbroideryAreaResponse
import com.telvonia.v2.embroidery.data.source.remote.model.response.EmbroideryColorResponse
import com.telvonia.v2.embroidery.data.source.remote.model.response.EmbroideryFontResponse
import com.telvonia.v2.embroidery.data.source.remote.model.response.EmbroideryOptionsResponse
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import com.telvonia.v2.embroidery.domain.model.EmbroideryFont
import app.ui.helpers2.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Maps the options response to domain options. Entries without a code
 * (areas also without a position) are skipped; missing texts become empty.
 */
internal class FetchEmbroideryOptionsUseCaseExecute1(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String,
    signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any> {
    override operator fun invoke(p1: Any?): Any {
        // A null response is accepted; every field then becomes zero, empty or an empty list.
        val response = p1 as EmbroideryOptionsResponse?
        return EmbroideryOptions(
            baseCharCount = AppUtils.unboxIntOrZero(response?.baseCharCount),
            basePrice = AppUtils.unboxDoubleOrZero(response?.basePrice),
            charPrice = AppUtils.unboxDoubleOrZero(response?.charPrice),
            areas = response?.data?.mapNotNull { item ->
                val code = item?.code ?: return@mapNotNull null
                // Areas need both code and position; a null item, code or position drops the entry
                // rather than defaulting it.
                val position = item.position ?: return@mapNotNull null
                // A null maxCharCount becomes 0 through unboxIntOrZero.
                EmbroideryArea(
                    code = code,
                    position = position,
                    description = item.description ?: "",
                    imageUrl = item.image ?: "",
                    isSelected = false,
                    maxCharCount = AppUtils.unboxIntOrZero(item.maxCharCount)
                )
            } ?: emptyList(),
            colors = response?.embroideryColors?.mapNotNull { item ->
                val code = item?.code ?: return@mapNotNull null
                // The hex value gets a '#' prefix, so FF0000 becomes #FF0000; a null hex gives an
                // empty string, not a lone '#'.
                EmbroideryColor(
                    code = code,
                    colorName = item.colorName ?: "",
                    hexCode = item.hexCode?.let { "#$it" } ?: "",
                    isSelected = false
                )
            } ?: emptyList(),
            fonts = response?.embroideryFonts?.mapNotNull { item ->
                val code = item?.code ?: return@mapNotNull null
                // Fonts, like colours, are kept whenever their code is non-null, and a missing
                // name becomes empty.
                EmbroideryFont(
                    code = code,
                    fontName = item.fontName ?: "",
                    isSelected = false
                )
            } ?: emptyList(),
            description = response?.description ?: "",
            currency = response?.currency ?: ""
        )
    }
}
