/*
 * Looks up a product id for a scanned barcode in the selected store and returns the outcome as a
 * Flow of Result states. The first repository request goes to matchResult together with a lambda
 * that inspects that request's response. For a 12-character barcode with no product id, the lambda
 * returns a second request using the zero-prefixed barcode; otherwise it wraps the data in
 * Success. LoadingState is emitted first, and retryOn is given the product id as its selector.
 */
package com.telvonia.v2.search.domain.barcodescanner

import com.velvevex.repository.data.matchResult
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.domain.store.StoreUseCase
import com.telvonia.v2.search.data.repository.SearchRepository
import com.telvonia.v2.search.data.source.remote.model.request.barcodescanner.SearchBarcodeRequest
import com.telvonia.v2.search.data.source.remote.model.response.barcodescanner.SearchBarcodeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import app.checkout.state.Result
import app.checkout.state.LoadingState
import app.checkout.state.Success
import app.common3.prependIfMissing

class FetchProductIdFromBarcodeUseCase(
    private val repository: SearchRepository,
    private val store: StoreUseCase
) {

    operator fun invoke(barcode: String): Flow<Result> {
        // With no selected store, the request is sent with an empty store id.
        val currentStoreId = store.getSelectedStoreId().orEmpty()
        val initialRequestModel = SearchBarcodeRequest(barcode, currentStoreId)

        val firstResponse = repository.fetchProductIdFromBarcode(initialRequestModel)

        return matchResult({ data: SearchBarcodeResponse? ->

            // A 12-digit barcode without a product id is looked up once more with an altered barcode
            val shouldFetchMatchResult = data?.productId.isNullOrEmpty()
                    && (barcode.length == 12)

            if (shouldFetchMatchResult) {
                val alternativeBarcode = "0" + barcode
                // copy keeps the store id of the first request and changes only the barcode.
                val alternativeRequestModel = initialRequestModel.copy(barcode = alternativeBarcode)

                return@matchResult repository.fetchProductIdFromBarcode(alternativeRequestModel)
            } else {
                // The data may still be null or lack a product id here when the barcode is not 12
                // characters long.
                return@matchResult flowOf(Success(data, null))
            }
        }, firstResponse)
            .onStart { emit(LoadingState()) }
            .retryOn { data: SearchBarcodeResponse? -> data?.productId }
    }

}
