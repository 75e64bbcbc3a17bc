package app.brivarel

import android.os.Bundle

/**
 * Implemented by the parent of CancelationAndRefundItemCountSelectBottomFragment; the bundle holds
 * the picked count under "selectedCount".
 */
interface OnItemCountSelectedInteractionListener {
    fun onCountSelected(bundle: Bundle)
}
