/*
 * Sends the store-selected flag to the pickup-mode interactor and suspends while collecting its
 * flow. StorePickUpModeCollector runs the callback on success or error.
 */
package com.velvevex.telvonia

import com.velvevex.repository.interactors.account.StorePickUpModeInteractor
import com.velvevex.repository.model.dto.StorePickUpModeDto

suspend fun MainViewModel.storePickUpMode(callback: () -> Unit) {
    // With no store info, the request is skipped and the callback runs at once.
    if (storeInfoWrapper.storeInfoData.value == null) {
        callback()
    } else {
        storePickUpModeInteractor(
            StorePickUpModeInteractor.StorePickUpModeParams(
                StorePickUpModeDto(storeInfoWrapper.getIsStoreSelected())
            )
        ).collect(
            StorePickUpModeCollector(
                callback
            )
        )
    }
}
