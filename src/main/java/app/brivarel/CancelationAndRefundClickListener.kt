/*
 * Handles the screen's two buttons: index 0 goes back through the host activity, and any other
 * index sends "CONFIRM" to the fragment's view model.
 */
package app.brivarel

import android.view.View
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment

class CancelationAndRefundClickListener(
    private val fragment: CancelationAndRefundFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.activity?.onBackPressed()
            }

            else -> {
               fragment.viewModel.sendAction("CONFIRM")
                }
            }
        }
    }
