package ui.font

/**
 * The app's theme: its font weights, its typography and its colours. ThemeProvider gives the
 * defaults; ThemeColorsHolder hands on whichever one is current.
 */
interface ThemeSettings {
    val shapes: BaseFontFamily
    val typography: MaterialThemeSettings
    val colorScheme: ColorScheme
}
