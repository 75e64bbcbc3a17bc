/*
 * Stamp lists that the click handler indexes to find a deeplink.
 */
package productdetail

import stamp.StampImage
import stamp.StampText

data class ProductDetailStampViewState(
    val stampTexts: List<StampText>?,
    val stampImages: List<StampImage>?
)
