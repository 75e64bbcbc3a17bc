/*
 * Asks the repository whether the token's phone number is registered with MasterPass for the
 * selected store, and hands the response to CheckMasterPassResponseHandler to build the result
 * flow. Without a phone number it makes no call and emits a single NO_PHONE_NUMBER failure.
 */
package com.velvevex.repository.domain.cardoperations.masterpass

import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassRequest
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassResponse
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.shared.TokenInfoWrapper
import errors.ErrorTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.checkout.state.Failure
import app.checkout.state.Result2

class GetMasterPassConfigAndCheckUseCase(
    val store: StoreUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper,
    val repository: MasterPassRepository,
    val dispatcher: CoroutineDispatcher,
) {

    fun getMasterPassConfig(): Flow<Result2> {
        return if (!tokenInfoWrapper.getPhoneNumber().isNullOrEmpty()) {

            // The elvis fallback covers a null that the check above has already excluded, but an
            // unselected store still goes out as an empty store id.
            val phoneNumber = tokenInfoWrapper.getPhoneNumber() ?: ""
            val storeId = store.getSelectedStoreId() ?: ""
            val request = CheckMasterPassRequest(storeId, phoneNumber)

            // flatMapData passes the response payload to a handler built with this use case; the
            // cast requires the payload to be a CheckMasterPassResponse.
            repository.checkMasterPass(request).flatMapData { CheckMasterPassResponseHandler(this)(it as CheckMasterPassResponse) }

        } else {
            flowOf(Failure(ErrorTypes.NO_PHONE_NUMBER))
        }
    }

}
