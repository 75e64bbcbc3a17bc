/*
 * Declares default colour and text-style sets and exposes each through a static composition local,
 * so composables read them with LocalAppColors.current or LocalAppTypography.current. A reader
 * gets the factory's instance, with every default, when no provider above it supplies a value.
 * Because these locals are static, changing a provided value recomposes the whole subtree under
 * that provider, not only the composables that read it.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.font.BaseFontFamily

/** The colours the app's composables read from [LocalAppColors] (the filter chips', the order summary's). */
class AppColorPalette(
    val chipBackground: Color = Color(0xFFF2F2F2),
    val selectedChipBackground: Color = Color(0xFFE3EDFB),
    val chipBorder: Color = Color(0xFFD6D6D6),
    val selectedChipBorder: Color = Color(0xFF4A6FA5),
    val primary: Color = Color(0xFF4A6FA5),
    val onPrimary: Color = Color.White,
    val surface: Color = Color(0xFFF2F2F2),
    val surfaceBright: Color = Color.White,
    val onSurface: Color = Color(0xFF333333),
    val buttonContainer: Color = Color(0xFF4A6FA5),
)

/** The text styles the app's composables read from [LocalAppTypography] (the filter chips', the order summary's). */
class AppTypography(
    val chip: TextStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
    val chipSelected: TextStyle = TextStyle(color = Color(0xFF1F3B63), fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val colors: AppColorPalette = AppColorPalette(),
    val fontFamilies: BaseFontFamily = BaseFontFamily(FontWeight.Normal, FontWeight.Medium, FontWeight.SemiBold, FontWeight.Bold),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp),
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
)

/**
 * Without a provider, each read gets AppColorPalette() with all of its default colours.
 */
val LocalAppColors = staticCompositionLocalOf { AppColorPalette() }

/**
 * The default AppTypography() builds its own AppColorPalette for colors. That is a separate
 * instance from the one LocalAppColors supplies, so providing a new palette there leaves
 * typography.colors unchanged.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
