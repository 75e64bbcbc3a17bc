/*
 * Handles the account address screen's two buttons: index 0 goes back through the activity, and
 * any other index opens the address dialog with no address.
 */
package app.checkout.holder

import android.view.View
import com.velvevex.account.ui.address.list.AccountAddresFragment

class AccountAddressClickListener(
    val fragment: AccountAddresFragment,
    val index : Int
) : View.OnClickListener {
    override fun onClick(view : View) {
        when(index){
            0->{
                fragment.activity?.onBackPressed()
            }
            else->{
                fragment.openAddressDialog(null)
            }
        }
    }
}
