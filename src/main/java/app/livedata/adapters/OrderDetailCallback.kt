/*
 * Reacts to values for ShopOrdersDetailFragment, with the behaviour fixed by the type code given
 * at construction. Each code expects one kind of value, casts the value to it, and updates the
 * fragment, its binding or its orderDetailViewModel. A value of the wrong type throws
 * ClassCastException, and several branches unwrap nulls with !!. The result is always Unit.
 */
package app.livedata.adapters

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.ui.binding.OrderDetailBinding2
import com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomFragment
import com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomFragment
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity
import com.velvevex.repository.model.entities.checkout.TimeSlotUi

class OrderDetailCallback(private val fragment: ShopOrdersDetailFragment, private val type: Int) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (type) {
            2 -> {
                // The entity must be non-null. The fragment binds it before the view model fields
                // below are copied from it.
                val data = value as OrderDetailEntity?
                fragment.bindOrderDetail(data!!)
                with(fragment.orderDetailViewModel) {
                    // timeSlot takes the delivery slot first and the pickup slot second. When both
                    // are null, it keeps its previous value.
                    when {
                        data.timeSlot != null ->
                            timeSlot = TimeSlotUi(
                                timeSlotDate = data.timeSlot?.timeSlotDate,
                                timeSlotTime = data.timeSlot?.timeSlotTime
                            )

                        data.pickUpTimeSlot != null ->
                            timeSlot = TimeSlotUi(
                                timeSlotDate = data.pickUpTimeSlot?.timeSlotDate,
                                timeSlotTime = data.pickUpTimeSlot?.timeSlotTime
                            )

                        data.expressDelivery != null ->
                            data.expressDelivery
                    }

                    // Both addresses need the nested address and id to be present, or the !!
                    // throws NullPointerException.
                    deliveryAddress = Address(
                        address = data.shippingAddress?.address!!,
                        id = data.shippingAddress?.id!!,
                    )

                    billingAddress = Address(
                        address = data.billingAddress?.address!!,
                        id = data.billingAddress?.id!!,
                    )

                    // Holds the text of the agreement link, which the default branch of
                    // OrderDetailClickListener opens as a web page.
                    deliveryNote = data.agreementLink.toString()

                    deliveryInstructions = data.storeId

                    giftWrapFlag = if (data.pickUpTimeSlot != null) "true" else "false"
                }
            }

            5 -> {
                // Only loading and idle states change the address overlay. Any other state leaves
                // its visibility as it was.
                when (value as ViewState) {
                    is LoadingState -> (fragment.getBinding() as OrderDetailBinding2)
                        .addressHolder.rootLayout.visibility = View.VISIBLE
                    is IdleState -> (fragment.getBinding() as OrderDetailBinding2)
                        .addressHolder.rootLayout.visibility = View.GONE
                    else -> {}
                }
            }

            1, 4 -> {
                // A null error fails at the !! before handleError runs.
                val error = value as ErrorData?
                fragment.handleError(error!!)
            }

            6 -> {
                // A null amount leaves the banner text unchanged.
                val amount = value as String?
                if (amount != null) {
                    (fragment.getBinding() as OrderDetailBinding2)
                        .orderInfo.setOrderBannerText(amount)
                }
            }

            0 -> {
                // The value only decides whether the sheet opens. The order data comes from the
                // view model's current LiveData value, so nothing opens when no order is loaded
                // yet.
                val valid = value as Boolean?
                if (valid!!) {
                    val data = fragment.orderDetailViewModel.dataLiveData.value as OrderDetailEntity?
                    if (data != null) {
                        val response = data.actionMessages.guncelle
                        val orderId = data.orderCode!!
                        val storeId = data.storeId
                        val sheet =
                            UpdateOrderBottomFragment.newInstance(response, orderId, storeId)
                        sheet.show(
                            fragment.childFragmentManager,
                            UpdateOrderBottomFragment::class.java.toString()
                        )
                    }
                }
            }

            3 -> {
                // A null message or null content shows no toast.
                val message = value as BaseResponseMessage?
                message?.content?.let { fragment.showLongToast(it) }
            }

            7 -> {
                val refresh = value as Boolean?
                if (refresh!!) {
                    fragment.orderDetailViewModel.refresh()
                    fragment.orderDetailViewModel.sharedValues.isUpdateMyOrdersList = true
                    fragment.orderDetailViewModel.sharedValues.isUpdateOrderDetail.value = false
                }
            }

            else -> {
                // Every code not matched above, such as 8, takes this branch. It works like type 0
                // but opens a sheet that cannot be dismissed by cancelling.
                val valid = value as Boolean?
                if (valid!!) {
                    val data = fragment.orderDetailViewModel.dataLiveData.value as OrderDetailEntity?
                    if (data != null) {
                        val tekrarAlResponse = data.actionMessages.tekrarAl
                        val orderId = data.orderCode!!
                        val storeId = data.storeId
                        val sheet =
                            TakeItAgainBottomFragment.newInstance(tekrarAlResponse, orderId, storeId)
                        sheet.isCancelable = false
                        sheet.show(
                            fragment.childFragmentManager,
                            TakeItAgainBottomFragment::class.java.toString()
                        )
                    }
                }
            }
        }

        return Unit
    }
}
