/*
 * Sends a cart line update for the selected cart and routes the results to UpdateCartCollector.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.cart.UpdateCartInteractor

internal suspend fun CartViewModel.updateCartCall(entryNumber: String,
                                                  uom:String,
                                                  isSelected:Boolean?,
                                                  quantity: String,
                                                  parentProductIdToUpdate:String,
                                                  updateType:Int){
    // Without a selected cart id nothing is sent and nothing is collected.
    val cartId = storeInfoWrapper.selectedCartId ?: return
    // Looked up before the request so the collector can report the quantity change; may be null.
    val productEntity = findProductByEntryNumber(entryNumber)
    // A null isSelected is sent as false.
    updateCartInteractor
        .execute(UpdateCartInteractor.UpdateCartRequest(entryNumber,uom, isSelected ?: false,quantity,cartId,parentProductIdToUpdate))
        .collect(UpdateCartCollector(this,updateType,productEntity, quantity))
}
