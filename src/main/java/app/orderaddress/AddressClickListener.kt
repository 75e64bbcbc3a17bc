/*
 * Click handler for OrderAddressByTypeFragment. Kind 0 triggers the activity's back press. Any
 * other kind calls showAddOrUpdateAddress with no address.
 */
package app.orderaddress

import android.view.View
import com.velvevex.common.dialog.address.OrderAddressByTypeFragment

class AddressClickListener(@JvmField val fragment: OrderAddressByTypeFragment, @JvmField val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    activity?.onBackPressed()
                }
                else -> {
                    this.showAddOrUpdateAddress(null)
                }
            }
        }
    }
}
