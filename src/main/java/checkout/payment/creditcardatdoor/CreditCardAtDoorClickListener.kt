/*
 * Handles the fragment's clicks by kind: kind 0 asks the parent payment fragment to show the
 * payment type list, and every other kind navigates to switchNeighborhoodInfoFragment.
 */
package checkout.payment.creditcardatdoor

import android.view.View
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import androidx.navigation.fragment.findNavController

class CreditCardAtDoorClickListener(val fragment: CreditCartAtTheDoorFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.paymentFragment?.showPaymentTypeList()
            else -> fragment.findNavController().navigate(com.velvevex.telvonia.R.id.switchNeighborhoodInfoFragment, null, null)
        }
    }
}
