package imageslider

/**
 * Host of the product detail image slider: told which image (its index in the slider's list) was
 * tapped.
 */
interface ImageSliderViewListener {
    fun onImageClick(position: Int)
}
