/*
 * Two display modes for a dialog: NORMAL or FULLSCREEN.
 */
package com.velvevex.core.base

enum class DialogDisplayState {
    NORMAL, FULLSCREEN
}
