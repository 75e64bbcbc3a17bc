package designsystem

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/** The design system's text defaults: texts are set without the font's extra padding. */
object TextStyles {
    val platformStyle = PlatformTextStyle(includeFontPadding = false)

    fun applyDefaults(style: TextStyle): TextStyle = style.copy(platformStyle = platformStyle)
}
