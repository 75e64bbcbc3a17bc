/*
 * Sets up a bottom sheet dialog when it is shown, and kind picks the fragment type. Kind 0 means
 * SaveCreditCardBottomFragment, kind 1 means CargoBottomFragment, and any other kind means
 * AddVelvevexGiftCardBottomDialog. Each branch finds the Material sheet container, makes it
 * hideable and collapses it. It then sets the peek height as a share of the display height.
 */
package app.checkout.ui

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.checkout.ui.delivery.cargo.CargoBottomFragment
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomFragment
import com.velvevex.common.base.TelvoniaBaseBottomFragment

class BottomSheetShowListener(
    val fragment: TelvoniaBaseBottomFragment<*>,
    val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                // The cast throws if kind and fragment type disagree. For the same reason, the
                // dialog must be a BottomSheetDialog.
                fragment as SaveCreditCardBottomFragment
                val bottomSheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // Throws a NullPointerException when the dialog has no view with the library's
                // sheet id.
                bottomSheet!!
                // Stored on the fragment, so the fragment keeps a reference to this behavior.
                fragment.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                fragment.bottomSheetBehavior?.isHideable = true
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                val displayMetrics = DisplayMetrics()
                fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The peek is 60% of the display height, truncated, so 2000 pixels gives 1200 and
                // 1999 gives 1199.
                fragment.bottomSheetBehavior?.peekHeight = (displayMetrics.heightPixels * 0.6).toInt()
                return
            }
            1 -> {
                fragment as CargoBottomFragment
                val bottomSheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet!!
                // Kept local, so unlike kinds 0 and 2 the behavior is not stored on the fragment.
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                val displayMetrics = DisplayMetrics()
                fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The peek is 80% of the display height, so a 2400 pixel display gives a 1920
                // pixel peek.
                behavior.peekHeight = (displayMetrics.heightPixels * 0.8).toInt()
                return
            }
            else -> {
                fragment as AddVelvevexGiftCardBottomDialog
                val bottomSheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet!!
                fragment.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                fragment.bottomSheetBehavior?.isHideable = true
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                val displayMetrics = DisplayMetrics()
                fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The peek equals the whole display height, so the collapsed sheet is as tall as
                // the display.
                fragment.bottomSheetBehavior?.peekHeight = displayMetrics.heightPixels
                return
            }
        }
    }
}
