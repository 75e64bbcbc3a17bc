package com.velvevex.common.v2.composestatelayout

/**
 * How a loading state that keeps the content shows its progress: Default lays a loading layer
 * over the content, Progressive shows a progress indicator in line.
 */
enum class LoadingType {
    Default,
    Progressive
}
