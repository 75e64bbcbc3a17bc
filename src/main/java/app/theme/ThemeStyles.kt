package app.theme

import androidx.compose.ui.text.TextStyle
import ui.font.MaterialThemeSettings

/** [style] set in this typography's font family. */
fun MaterialThemeSettings.withAppStyle(style: TextStyle): TextStyle = style.copy(fontFamily = fontFamily)
