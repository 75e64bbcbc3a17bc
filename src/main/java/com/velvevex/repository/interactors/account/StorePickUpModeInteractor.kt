/*
 * Sends a store pick-up mode request and syncs the shared StoreInfoWrapper with the answer before
 * emitting it. A success with isStorePickUpActive true turns pick-up mode on for the request's
 * isStore flag. Any other outcome goes through updatePickUpMode, which turns it off. Emitting last
 * means collectors see the already-updated wrapper.
 */
package com.velvevex.repository.interactors.account

import result.ApiResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.StorePickUpModeDto
import com.velvevex.repository.model.entities.StorePickUpModeEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import preferences.PrefManager
import javax.inject.Inject

class StorePickUpModeInteractor : BaseInteractor<StorePickUpModeEntity, StorePickUpModeInteractor.StorePickUpModeParams>() {
    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    @Inject
    lateinit var prefManager: PrefManager

    class StorePickUpModeParams(val dto: StorePickUpModeDto) : Params

    override suspend fun run(flow: FlowCollector<ApiResult<StorePickUpModeEntity>>, params: StorePickUpModeParams) {
        val apiResult = networkSource.storePickUpMode(params.dto)

        val isStore = params.dto.isStore

        if (apiResult is SuccessResult && apiResult.data.isStorePickUpActive) {
            storeInfoWrapper.updatePickupMode(isStore = isStore, isPickUpMode = true)
        } else {
            // This branch also runs on any non-success result, so a failed request still clears
            // pick-up mode locally.
            updatePickUpMode(isStore)
        }

        flow.emit(apiResult)
    }

    suspend fun updatePickUpMode(isStore: Boolean) {
        // A selected market without a delivery market falls back to the store type
        var azId: Int? = null
        if (storeInfoWrapper.isMarketSelected && storeInfoWrapper.deliveryMarketId == null) {
            azId = StoreType.STORE.type
        }

        // azId stays null unless the fallback above applied.
        storeInfoWrapper.updatePickUpModeAndPosInfo(false, null, null, null, azId, false, isStore)
        prefManager.save(null)
    }
}
