package productimage

/**
 * A product card's images (the product's URLs, untyped as its JSON gives them) at one size: a
 * grid card with more than one image shows them in a slider, any other card its first image.
 * imageSizeKey ("width/height") replaces each URL's "#imageSize".
 */
class ProductSingleOrSliderImageViewState(
    isGrid: Boolean,
    imageUrls: List<*>,
    imageSizeKey: String,
    val width: Int,
    val height: Int
) {
    val images: List<String> = imageUrls.filterIsInstance<String>()
    val baseUrl: String = imageSizeKey
    val isSlider: Boolean = isGrid && images.size > 1
}
