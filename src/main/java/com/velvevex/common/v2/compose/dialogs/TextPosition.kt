package com.velvevex.common.v2.compose.dialogs

/**
 * Where a dialog's title or message text is aligned. The name is what the dialog arguments
 * parcel, so the constants keep these names.
 */
enum class TextPosition {
    START,
    CENTER
}
