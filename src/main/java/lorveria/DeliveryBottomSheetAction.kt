/*
 * Callback that acts on a LorveRiaSelectionFragment by action code: 0 expands its bottom sheet,
 * and any other code dismisses it. The ResultWrapper argument is ignored and Unit is returned.
 */
package lorveria

import callback.Callback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
import app.common.util.ResultWrapper

class DeliveryBottomSheetAction(
    val action: Int,
    val fragment: LorveRiaSelectionFragment
) : Callback {
    override fun invoke(it: ResultWrapper): Any? {
        when(action) {
            0 ->
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            else -> {
                // The flag is set before dismiss() so it is already false when the fragment is
                // torn down.
                fragment.shouldSubmitOnDestroy = false

                fragment.dismiss()
            }
        }

        return Unit
    }
}
