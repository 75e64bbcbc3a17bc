/*
 * Saves a note against an order for the currently selected store. The order id and note text from
 * Params are combined with the selected store id into a SaveOrderNoteDto, sent through the network
 * source, and the response is emitted to the collector. Nothing is emitted when no store is
 * selected.
 */
package com.velvevex.repository.interactors.cart

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SaveOrderNoteDto
import com.velvevex.repository.model.entities.cart.SaveOrderNoteEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import app.checkout.state.Failure
import common.Params as InteractorParams
import result.ApiResult
import app.checkout.state.Success
import javax.inject.Inject
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.flow.FlowCollector

class SaveOrderNoteInteractor @Inject constructor() : BaseInteractor<SaveOrderNoteEntity, SaveOrderNoteInteractor.Params>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(collector: FlowCollector<ApiResult<SaveOrderNoteEntity>>, param: Params) {
        // The request is timed, but the measured duration is not used
        measureTimeMillis {
            // A null store id ends the lambda early, so the collector receives no value at all
            // rather than a failure.
            val storeId = storeInfoWrapper.getSelectedStoreId() ?: return@measureTimeMillis

            val saveOrderNoteDto = SaveOrderNoteDto(param.orderId, param.noteText, storeId)

            val response = networkSource.saveOrderNote(saveOrderNoteDto)

            // Only Success and Failure responses are forwarded; a response of any other type is
            // not emitted.
            if (response is Success) {
                collector.emit(response)
            } else if (response is Failure) {
                collector.emit(response)
            }
        }
    }

    class Params(val orderId: String, val noteText: String) : common.Params
}
