package cartstate

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The cart's product widget as CartViewModel.showZensaRio builds it: the page position it was
 * loaded for, the category's title and description, the products shown, and the next page to
 * offer (null when there is none).
 */
data class KasaOnuWidgetState(
    val position: Int,
    val title: String?,
    val description: String?,
    val pagingState: SnapshotStateList<Any?>,
    val nextPage: Int?,
)
