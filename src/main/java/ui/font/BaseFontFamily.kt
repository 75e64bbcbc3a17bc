package ui.font

import androidx.compose.ui.text.font.FontWeight

/**
 * Holds one FontWeight for each weight used: regular, medium, semiBold and bold.
 */
data class BaseFontFamily(
    val regular: FontWeight,
    val medium: FontWeight,
    val semiBold: FontWeight,
    val bold: FontWeight
)
