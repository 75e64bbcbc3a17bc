/*
 * Stamp image whose deeplink is passed on when clickTarget is 0.
 */
package stamp

data class StampImage(
    val imageUrl: String?,
    val deeplink: String?
)
