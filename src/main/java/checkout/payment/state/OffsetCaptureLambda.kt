package checkout.payment.state

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import composegeometry.PackedOffset
import composemeasure.NodeCoordinates

// Stores the vertical offset of a node within its parent: 0 for the installment section, otherwise the payment summary.
class OffsetCaptureLambda(
    val offsetState: ParcelableSnapshotMutableIntState,
    val captureKind: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val coordinates = item as NodeCoordinates
        when (captureKind) {
            0 -> {
                // Without parent coordinates the position falls back to ZERO. toInt truncates the
                // y, so 12.7 is stored as 12.
                offsetState.j(PackedOffset.yOf(coordinates.parentCoordinates()?.positionOf(coordinates, PackedOffset.ZERO) ?: PackedOffset.ZERO).toInt())
            }
            else -> {
                // Computed the same way as kind 0, only for the other section.
                offsetState.j(PackedOffset.yOf(coordinates.parentCoordinates()?.positionOf(coordinates, PackedOffset.ZERO) ?: PackedOffset.ZERO).toInt())
            }
        }
    }
}
