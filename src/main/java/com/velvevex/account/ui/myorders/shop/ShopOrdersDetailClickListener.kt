package com.velvevex.account.ui.myorders.shop

import android.view.View
import android.widget.Toast
// Kept out: the time slot selection's formatter, app/market/display/MarketNameResolver, stays out (see the README):
// import app.helpers.showDeliveryTimeSlotSelection
import toast.ToastHelper
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity

/**
 * actionType 0 checks cancel-and-reorder, 1 checks reorder, and any other value opens delivery
 * time slot selection.
 */
class ShopOrdersDetailClickListener(
    private val fragment: ShopOrdersDetailFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            // Nothing happens while dataLiveData is null. A value of another type throws
            // ClassCastException.
            0 -> fragment.orderDetailViewModel.let { viewModel ->
                (viewModel.dataLiveData.value as OrderDetailEntity?)?.let {
                    if (it.orderEditable) {
                        viewModel.checkCancelAndReOrder()
                    } else {
                        // No toast is shown when the fragment has no context.
                        fragment.context?.let { context ->
                            ToastHelper
                                .makeIconToast(
                                    context,
                                    it.actionMessages.tekrarAl.falseToastMessage,
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        }
                    }
                }
            }

            1 -> fragment.orderDetailViewModel.let { viewModel ->
                (viewModel.dataLiveData.value as OrderDetailEntity?)?.let {
                    // This follows the same flow as action 0, but reOrderable gates it instead of
                    // orderEditable.
                    if (it.reOrderable) {
                        viewModel.checkReOrder()
                    } else {
                        fragment.context?.let { context ->
                            ToastHelper
                                .makeIconToast(
                                    context,
                                    it.actionMessages.tekrarAl.falseToastMessage,
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        }
                    }
                }
            }

            // Kept out: the time slot selection formats its slot with deliveryTimeSlotFormatter, a
            // MarketNameResolver (app/market/display/MarketNameResolver stays out, see the README):
            // else -> fragment.userSession?.let {
            //     // Runs only with a non-null userSession; otherwise the click does nothing. Gift
            //     // wrap is on only for the exact string "true", so null counts as off. Location is
            //     // null when no data or no shipping address is loaded.
            //     showDeliveryTimeSlotSelection(
            //         it,
            //         fragment,
            //         fragment.orderDetailViewModel.timeSlot,
            //         false,
            //         false,
            //         fragment.orderDetailViewModel.orderId,
            //         fragment.orderDetailViewModel.deliveryInstructions,
            //         fragment.orderDetailViewModel.giftWrapFlag == "true",
            //         null,
            //         fragment.orderDetailViewModel.deliveryTimeSlotFormatter.format(
            //             (fragment.orderDetailViewModel.dataLiveData.value as OrderDetailEntity?)?.shippingAddress?.location,
            //             fragment.orderDetailViewModel.giftWrapFlag == "true",
            //             fragment.orderDetailViewModel.pickUpPoint?.pickUpPoint
            //         ),
            //         fragment.orderDetailViewModel::onDeliveryTimeSlotSelectionResult
            //     )
            // }
            else -> {}
        }
    }
}
