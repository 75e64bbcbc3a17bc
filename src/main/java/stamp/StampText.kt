/*
 * Stamp text with its colors and the deeplink passed on click.
 */
package stamp

data class StampText(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val deeplink: String?
)
