package com.velvevex.common.v2.composestatelayout

/**
 * What a StateLayout draws: the current State of the screen section it wraps.
 */
interface StateLayoutState {
    val state: State
}
