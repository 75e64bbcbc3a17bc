/*
 * Holds image URLs and a position index into that list.
 */
package app.image.viewer

data class ImageViewerViewState(
    val imageUrlList: List<String>,
    val position: Int
)
