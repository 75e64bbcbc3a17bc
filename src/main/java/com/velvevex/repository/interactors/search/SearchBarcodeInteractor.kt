/*
 * Looks up a barcode in the currently selected store through the network source and forwards the
 * success or error result to the flow collector. The barcode from the params and the selected
 * store id are combined into one request dto per run.
 */
package com.velvevex.repository.interactors.search

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SearchBarcodeDto
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.search2.barcode.SearchBarcodeEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource

import app.checkout.state.ErrorResult
import app.common.core.data.result.InteractorParams
import app.common.core.data.result.LoadResult
import result.SuccessResult

import kotlinx.coroutines.flow.FlowCollector

class SearchBarcodeInteractor(private val storeInfoWrapper: StoreInfoWrapper) :
    BaseInteractor<BaseApiResponse<SearchBarcodeEntity>, SearchBarcodeInteractor.BarcodeParams>() {

    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<LoadResult<BaseApiResponse<SearchBarcodeEntity>>>,
        params: BarcodeParams
    ) {

        // With no selected store, run returns before any request and the collector receives
        // nothing.
        val storeId = storeInfoWrapper.selectedStoreId ?: return

        val result = networkSource(SearchBarcodeDto(params.barcodeNumber, storeId))
        // Results of any other kind are dropped without emitting.
        if (result is SuccessResult<BaseApiResponse<SearchBarcodeEntity>> || result is ErrorResult<BaseApiResponse<SearchBarcodeEntity>>) collector.emit(
            result
        )
    }

    class BarcodeParams(val barcodeNumber: String) : InteractorParams
}
