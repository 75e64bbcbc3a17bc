/*
 * Runs one button action of a SelriViaDialogFragment, chosen by actionIndex: 0 runs the action
 * callback, 1 the negative and 2 the positive, each through the view state's listener.
 */
package selrivia

import android.view.View
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment

class SelriViaClickListener(
    private val fragment: SelriViaDialogFragment,
    private val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The callback runs before dismiss; an index outside 0 to 2 dismisses without any
        // callback.
        when (actionIndex) {
            0 -> {
                fragment.viewState.selriViaDialogListener.onActionClick()
                fragment.dismiss()
            }

            1 -> {
                fragment.viewState.selriViaDialogListener.onNegativeClick()
                fragment.dismiss()
            }

            2 -> {
                fragment.viewState.selriViaDialogListener.onPositiveClick()
                fragment.dismiss()
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}
