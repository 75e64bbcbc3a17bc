/*
 * Handles clicks on ShopOrdersDetailFragment views, with the action chosen by the clickType given
 * at construction. Code 0 goes back, 1 offers order extension, 2 and 3 open the address picker for
 * delivery or invoice, and every other code opens the stored agreement link.
 */
package app.livedata.adapters

import android.view.View
import com.velvevex.telvonia.R
import toast.ToastHelper
import app.ui.helpers3.UiHelpers
import com.velvevex.account.ui.myorders.dialogs.AddOrderBottomFragment
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity
import com.velvevex.repository.model.enums.AddressType

class OrderDetailClickListener(private val fragment: ShopOrdersDetailFragment, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> fragment.activity?.onBackPressed()
            1 -> {
                (fragment.orderDetailViewModel.dataLiveData.value as OrderDetailEntity?)?.apply {
                    if (orderExtendable) {
                        val message = actionMessages.ekYap
                        val orderId = orderCode!!
                        val storeId = this.storeId
                        val sheet = AddOrderBottomFragment.newInstance(message, orderId, storeId)
                        sheet.show(fragment.childFragmentManager, AddOrderBottomFragment::class.java.toString())
                    } else {
                        fragment.context?.let { ToastHelper.makeIconToast(it, actionMessages.ekYap.falseToastMessage, 0).show() }
                    }
                }
            }
            2 -> fragment.showSelectAddressFragment(AddressType.DELIVERY.type)
            3 -> fragment.showSelectAddressFragment(AddressType.INVOICE.type)
            else -> {
                // deliveryNote holds the string copied from the order's agreementLink. A null
                // value opens nothing.
                val url = fragment.orderDetailViewModel.deliveryNote
                if (url != null) {
                    val title = fragment.resources.getString(R.string.sales_agreement_title)
                    UiHelpers.openWebLink(fragment, title, url)
                }
            }
        }
    }
}
