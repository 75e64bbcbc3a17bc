package com.velvevex.common.v2.compose.imageloader

/**
 * The kinds of image that loadUrlImage treats apart: a 3D image is clipped to a circle, a jewelry
 * image gets its placeholder; others load plainly.
 */
enum class ComposeImageType {
    App3dImage,
    AppJewelryImage,
    PRODUCT_IMAGE
}
