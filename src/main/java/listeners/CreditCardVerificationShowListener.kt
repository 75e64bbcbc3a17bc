/*
 * Once the verification sheet's dialog is shown, a listener built with kind 3 puts the dialog's
 * Material bottom sheet container into the expanded state; any other kind does nothing.
 */
package listeners

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomFragment

/** Kind 3: the verification sheet opens expanded, its code field and buttons in view. */
class CreditCardVerificationShowListener(val fragment: CreditCardVerificationBottomFragment, val kind: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        if (kind != 3) return
        // Without the design_bottom_sheet container, the sheet keeps the state the library gave
        // it.
        val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
