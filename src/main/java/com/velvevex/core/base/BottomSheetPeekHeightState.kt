/*
 * Named bottom sheet peek heights, each carrying a fraction from 0.0 (WRAP) up to 1.0 (FULL).
 */
package com.velvevex.core.base

enum class BottomSheetPeekHeightState(val peekFraction: Double) {
    WRAP(0.0),
    HALF(0.5),
    X_HALF(0.6),
    XX_HALF(0.75),
    XXX_HALF(0.9),
    FULL(1.0)
}
