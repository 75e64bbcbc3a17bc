package ui.font

import F0.j_2

/**
 * Holds one j_2 for each weight used: regular, medium, semiBold and bold.
 */
data class BaseFontFamily(
    val regular: j_2,
    val medium: j_2,
    val semiBold: j_2,
    val bold: j_2
)
