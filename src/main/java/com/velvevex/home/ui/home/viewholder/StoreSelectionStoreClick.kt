/*
 * Handles a click on the store option. It acts only when no market is selected: it marks the
 * module's store info as a store with a fixed store id, then passes it to the holder after
 * checkAuth with isPickup true.
 */
package com.velvevex.home.ui.home.viewholder

import android.view.View
import com.velvevex.repository.model.entities.home.StoreSelectionModule
import com.velvevex.repository.model.enums.StoreType

class StoreSelectionStoreClick(
    private val viewHolder: StoreSelectionHolder,
    private val module: StoreSelectionModule
) : View.OnClickListener {

    override fun onClick(v: View) {
            // Only an explicit false passes, so a null or true isMarketSelected leaves the click
            // with no effect.
            if (viewHolder.selection.isMarketSelected == false) {
                // The entity is changed before checkAuth, so the new type and id stay set even if
                // the callback never runs.
                module.storeInfoEntity.selectedStoreType = StoreType.STORE.type
                module.storeInfoEntity.storeId = "magaza-magaza-store"
                viewHolder.authHelper.checkAuth(isPickup = true, callback = {
                    viewHolder.onStoreInfoSelected(module.storeInfoEntity, false, null, null, null, null, null, null, false, null)
                })
            }

    }
}
