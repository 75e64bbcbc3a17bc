package extensions

import android.view.View

/**
 * Sizes a product card's part to the card's image: the view takes the image's width, in pixels.
 */
fun View.applyImageSize(imageSize: Int) {
    layoutParams.width = imageSize
    requestLayout()
}
