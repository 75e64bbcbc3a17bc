/*
 * Acts as the time slot dialog's result function: it ignores the result's content and only makes
 * the order detail view model refresh.
 */
package com.velvevex.account.ui.myorders.shop

import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult

internal class DeliveryTimeSlotCallback(private val receiver: ShopOrdersDetailViewModel) :
    Function1<DeliveryTimeSlotSelectionDialogFragmentResult, Unit> {
    override fun invoke(result: DeliveryTimeSlotSelectionDialogFragmentResult) {
        receiver.refresh()
    }
}
