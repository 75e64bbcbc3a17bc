/*
 * Runs a barcode search through the interactor and republishes each emitted result. Success bodies
 * go to barcodeResult, and errors and view states go to the base class handlers. The fragment only
 * ever calls requestBarcodeSearch, which starts searchBarcode in the ViewModel's scope.
 */
package com.velvevex.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.search.SearchBarcodeInteractor
import com.velvevex.repository.model.entities.search2.barcode.SearchBarcodeEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect

class SearchBarcodeNumberViewModel(
    private val searchBacodeInteractor: SearchBarcodeInteractor,
    storeInfoWrapper: StoreInfoWrapper
): BaseViewModel<Any>() {

    /**
     * Holds body.data from each success, which can be null; the fragment reads a null value as
     * "not found".
     */
    val barcodeResult = MutableLiveData<SearchBarcodeEntity>()

    override suspend fun loadData() {}

    fun requestBarcodeSearch(barcodeNumber: String) {
        // Runs in viewModelScope, so the search is cancelled when the ViewModel is cleared; the
        // returned Deferred is not kept.
        viewModelScope.async {
            searchBarcode(barcodeNumber)
        }
    }

    suspend fun searchBarcode(barcodeNumber: String) {
        searchBacodeInteractor.run(SearchBarcodeInteractor.BarcodeParams(barcodeNumber)).collect {
            // Each flow emission is dispatched by type, so one search can emit view states before
            // a final success or error.
            when (it) {
                is SuccessResult -> {
                    val body = it.getBody()
                    it.getStatus()
                    barcodeResult.value = body.data
                }
                is ErrorResult   -> handleError(it.error)
                is ViewState     -> handleViewState(it)
            }
        }
    }
}
