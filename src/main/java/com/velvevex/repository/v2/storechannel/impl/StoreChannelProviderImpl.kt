/*
 * Turns the store type selected in the stored store info into a StoreChannel, reading only the
 * first value the info flow emits.
 */
package com.velvevex.repository.v2.storechannel.impl

import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.flow.firstOrNull

class StoreChannelProviderImpl(
    private val storeInfoRepository: StoreUseCase,
) {
    suspend fun currentChannel(): StoreChannel {
        // firstOrNull suspends until the first emission. An empty flow or a null info gives null,
        // which falls through to NONE.
        val selectedStoreType = storeInfoRepository.getStoreInfoFlow().firstOrNull()?.selectedStoreType
        return when (selectedStoreType) {
            StoreType.MARKET.type -> StoreChannel.MARKET
            StoreType.STORE.type -> StoreChannel.MAGAZA
            else -> StoreChannel.NONE
        }
    }
}
