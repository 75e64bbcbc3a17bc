package app.checkout.cashatthedoor

import android.view.View
import androidx.navigation.fragment.findNavController
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment

class CashAtTheDoorClickListener(val f: CashAtTheDoorFragment, val kind: Int) : View.OnClickListener {

    /**
     * Kind 0 returns to the payment type list; any other kind opens the distance sales agreement.
     */
    override fun onClick(p1: View?) { when(kind) { 0 -> f.listener?.showPaymentTypeList()
        else -> f.findNavController().navigate(app.checkout.v2.R.id.action_cash_door_to_distance_sales_agreement, null, null) } }
}
