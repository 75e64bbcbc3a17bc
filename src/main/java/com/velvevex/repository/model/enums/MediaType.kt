/*
 * Media kinds with integer codes: 1 for image, 2 for video.
 */
package com.velvevex.repository.model.enums

enum class MediaType(val type: Int) {
    IMAGE(1),
    VIDEO(2)
}
