package app.compose.util

import app.embroidery.EmbroideryValidationResult
import app.embroidery.options.EmbroideryOptions
import numbers.orZero
import com.telvonia.v2.embroidery.domain.model.EmbroideryData
import com.telvonia.v2.embroidery.domain.model.EmbroideryFont
import com.telvonia.v2.embroidery.domain.model.EmbroideryPrice

/**
 * Immutable UI state for the embroidery customization screen.
 */
data class EmbroideryCustomizeViewState(
    val options: EmbroideryOptions?,
    val selection: EmbroideryData,
    val price: EmbroideryPrice?,
    val validationResult: EmbroideryValidationResult,
    val isRenderLoading: Boolean,
) {
    fun getFontOptions(): List<EmbroideryFont> {
        // With no options this gives an empty list, so index lookups on it return null.
        val options = this.options?.fonts ?: return emptyList()
        // A font is marked selected when its code equals the code of the selected font.
        return options.map { font ->
            EmbroideryFont(font.code, font.fontName, font.code == selection.font?.code)
        }
    }

    fun getAreaLimit(): Int {
        return selection.area?.maxCharCount.orZero()
    }

    fun isTextOverLimit(): Boolean {
        return selection.text.length > getAreaLimit()
    }

    /**
     * The text field takes a new text within the area's limit, or one shorter than the current
     * text (so a text past the limit can be shortened).
     */
    fun isTextWithinLimit(newText: String): Boolean =
        newText.length <= getAreaLimit() || newText.length < selection.text.length

    fun isOverAreaLimit(): Boolean {
        val maxAreaLength = getAreaLimit()
        // A limit of 0 or less is never exceeded. With a limit of 10, a 12-character text returns
        // true.
        return selection.text.length > maxAreaLength && maxAreaLength > 0
    }
}
