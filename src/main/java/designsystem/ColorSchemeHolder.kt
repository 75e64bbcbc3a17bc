package designsystem

import androidx.compose.ui.graphics.Color

/** The design system's colour scheme, as the order summary reads it. */
object ColorSchemeHolder {
    val onSurface = Color(0xFF333333)
}
