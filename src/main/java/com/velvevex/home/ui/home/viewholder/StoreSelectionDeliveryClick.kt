/*
 * Handles a click on the delivery option of the store selection module and ignores taps that come
 * within 500 ms of the previous one. Each path calls authHelper.checkAuth with isPickup false. Its
 * callback either opens market selection or applies the saved store info, depending on whether a
 * store is selected and whether any market is saved.
 */
package com.velvevex.home.ui.home.viewholder

import android.os.SystemClock
import android.view.View
import com.velvevex.repository.model.entities.home.StoreSelectionModule
import com.velvevex.repository.model.enums.StoreType

class StoreSelectionDeliveryClick(
    private val viewHolder: StoreSelectionHolder,
    private val module: StoreSelectionModule
) : View.OnClickListener {

    override fun onClick(v: View) {
        // lastClickTime is kept on the holder, so taps at 1000 and 1300 ms drop the second one,
        // which is only 300 ms later.
        if (SystemClock.elapsedRealtime() - viewHolder.lastClickTime < 500) {
            return
        }
        viewHolder.lastClickTime = SystemClock.elapsedRealtime()

        // isStoreSelected is a nullable Boolean, and when it is null neither branch runs, so the
        // click only updates lastClickTime.
        if (viewHolder.selection.isStoreSelected == true) {
            viewHolder.authHelper.checkAuth(isPickup = false, callback = {
                viewHolder.openMarketSelection()
                viewHolder.pager.setCurrentItem(0, false)
            })
        } else if (viewHolder.selection.isStoreSelected == false) {
            // With no saved id or name for either the delivery or the pickup market, there is
            // nothing to reuse, so market selection opens and the pager returns to its first page.
            if (module.storeInfoEntity.deliveryMarketId == null && module.storeInfoEntity.deliveryMarketName == null
                && module.storeInfoEntity.pickupMarketId == null && module.storeInfoEntity.pickupMarketName == null) {

                viewHolder.authHelper.checkAuth(isPickup = false, callback = {
                    viewHolder.openMarketSelection()
                    viewHolder.pager.setCurrentItem(0, false)
                })
            } else {
                // If the callback's flag is false, the saved info is marked as a market and passed
                // on; if it is true, market selection opens instead.
                viewHolder.authHelper.checkAuth(isPickup = false, callback = {
                    if (!it) {
                        module.storeInfoEntity.selectedStoreType = StoreType.MARKET.type
                        viewHolder.onStoreInfoSelected(module.storeInfoEntity, false, null, null, null, null, null, null, false, null)
                    } else {
                        viewHolder.openMarketSelection()
                    }
                })
            }
        }
    }
}
