/*
 * Holds a slider's image strings with one width and height that all images share.
 */
package pdp.imageslider

data class ImageSliderViewState(
    val images: List<String>,
    val imageWidth: Int,
    val imageHeight: Int
)
