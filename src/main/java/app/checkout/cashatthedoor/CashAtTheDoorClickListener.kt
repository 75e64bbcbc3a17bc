/*
 * Handles clicks: kind 0 returns to the payment type list, and any other kind opens the distance
 * sales agreement screen.
 */
package app.checkout.cashatthedoor

import android.view.View
import androidx.navigation.fragment.findNavController
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment

class CashAtTheDoorClickListener(val fragment: CashAtTheDoorFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) { when(kind) { 0 -> fragment.listener?.showPaymentTypeList()
        else -> fragment.findNavController().navigate(app.checkout.v2.R.id.action_cash_door_to_distance_sales_agreement, null, null) } }
}
