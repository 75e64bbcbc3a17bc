/*
 * Works like SearchBarcodeNumberViewModel but takes no store info and starts the search with
 * launch. Each flow emission is sorted into three cases: a success sets barcodeResult, and errors
 * and view states go to the BaseViewModel handlers.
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchBarcodeViewModel(
        private val searchBacodeInteractor: SearchBarcodeInteractor
): BaseViewModel<Any>() {

    val barcodeResult = MutableLiveData<SearchBarcodeEntity>()

    override suspend fun loadData() {}

    fun requestBarcodeSearch(barcodeNumber: String) {
        // The coroutine belongs to viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            searchBarcode(barcodeNumber)
        }
    }

    suspend fun searchBarcode(barcodeNumber: String) {
        searchBacodeInteractor.run(SearchBarcodeInteractor.BarcodeParams(barcodeNumber)).collect {
            when (it) {
                is SuccessResult -> {
                    val body = it.getBody()
                    it.getStatus()
                    // Setting value directly requires the main thread, which holds because
                    // viewModelScope dispatches on the main dispatcher by default.
                    barcodeResult.value = body.data
                }
                is ErrorResult   -> handleError(it.error)
                is ViewState     -> handleViewState(it)
            }
        }
    }
}
