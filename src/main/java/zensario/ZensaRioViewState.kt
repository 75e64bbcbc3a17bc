/*
 * Every field has a default, so ZensaRioViewState() gives a blank title, no categories and
 * isExpanded false.
 */
package zensario

data class ZensaRioViewState(
    val title: String = "",
    val collapsedImageUrls: List<String> = emptyList(),
    val categories: List<ZensaRioCategoryViewState> = emptyList(),
    val isExpanded: Boolean = false,
)
