package com.velvevex.repository.domain.cardoperations.masterpass

import analytics.AppEventsLoggerCore
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassRequest
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.shared.TokenInfoWrapper
import errors.ErrorTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.checkout.state.Failure
import app.checkout.state.Result2

class GetMasterPassConfigAndCheckUseCase(
    private val store: StoreUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val repository: MasterPassRepository,
    private val dispatcher: AppEventsLoggerCore,
) {

    fun getMasterPassConfig(): Flow<Result2> {
        // A phone number is required. When it is null or empty, a single NO_PHONE_NUMBER failure
        // is emitted and the repository is never called.
        return if (!tokenInfoWrapper.phoneNumber.isNullOrEmpty()) {

            // The check above already rules out null, so the fallback only satisfies the nullable
            // type.
            val phoneNumber = tokenInfoWrapper.phoneNumber ?: ""
            // With no selected store, an empty store id is sent.
            val storeId = store.getSelectedStoreId() ?: ""
            val request = CheckMasterPassRequest(storeId, phoneNumber)

            // checkMasterPass(request) is called here, while the config call is passed as a lambda
            // for flatMapData to run.
            flatMapData({ repository.getMasterPassConfig() }, repository.checkMasterPass(request))

        } else {
            flowOf(Failure(ErrorTypes.NO_PHONE_NUMBER))
        }
    }

}
