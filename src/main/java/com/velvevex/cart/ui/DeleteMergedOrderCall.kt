/*
 * Sends the store and cart ids to the delete-merged-order interactor and passes each emitted
 * result to DeleteMergedOrderCollector.
 */
package com.velvevex.cart.ui

import action.DeleteMergedOrderAction
import com.velvevex.repository.model.dto.DeleteMergedOrderDto

internal suspend fun CartViewModel.deleteMergedOrderCall(storeId:String,cartId:String){
    deleteMergedOrderInteractor
        .execute(DeleteMergedOrderAction(DeleteMergedOrderDto(storeId,cartId)))
        .collect(DeleteMergedOrderCollector(this))
}
