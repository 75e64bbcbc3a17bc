package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The colours the app's composables read from [LocalAppColors] (so far those of the filter chips). */
class AppColorPalette(
    val chipBackground: Color = Color(0xFFF2F2F2),
    val selectedChipBackground: Color = Color(0xFFE3EDFB),
    val chipBorder: Color = Color(0xFFD6D6D6),
    val selectedChipBorder: Color = Color(0xFF4A6FA5),
)

/** The text styles the app's composables read from [LocalAppTypography] (so far those of the filter chips). */
class AppTypography(
    val chip: TextStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
    val chipSelected: TextStyle = TextStyle(color = Color(0xFF1F3B63), fontSize = 14.sp, fontWeight = FontWeight.Bold),
)

val LocalAppColors = staticCompositionLocalOf { AppColorPalette() }

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
