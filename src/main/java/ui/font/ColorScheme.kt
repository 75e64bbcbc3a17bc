package ui.font

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, in the order ThemeConfigHolder passes them (AppColors' primaryBlue first).
 * Each comes as a packed Color value, as the Java side holds them. The carousel's dots take
 * [indicator] and the pill behind them [indicatorBackground].
 */
class ColorScheme(
    indicator: Long,
    secondary: Long,
    darkNavy: Long,
    orangeAccent: Long,
    yellowAccent: Long,
    indicatorBackground: Long,
    redAlert: Long,
    pinkBackground: Long,
    peachBackground: Long,
    grayMedium: Long,
    grayPale: Long,
    whiteOnPrimary: Long,
    whiteSurface: Long,
    grayLight: Long,
    pureWhite: Long,
    grayBorder: Long,
    backgroundWhite: Long,
    primaryDisabled: Long
) {
    val indicator = Color(indicator.toULong())
    val indicatorBackground = Color(indicatorBackground.toULong())
}
