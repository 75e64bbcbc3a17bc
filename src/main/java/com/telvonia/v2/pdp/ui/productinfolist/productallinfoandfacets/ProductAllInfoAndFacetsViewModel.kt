/*
 * Holds the product info-and-facets view state as a flow that the screen observes, built from the
 * arguments given to init.
 */
package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import product.info.ProductAllInfoAndFacetsViewState

class ProductAllInfoAndFacetsViewModel : ViewModel() {

    /**
     * Stays null until init runs, so observers must handle a null state first.
     */
    private val mutableState: MutableStateFlow<ProductAllInfoAndFacetsViewState?> = MutableStateFlow(null)
    val state: StateFlow<ProductAllInfoAndFacetsViewState?> = mutableState

    /** Shows the product's information that the page handed over. */
    fun init(args: ProductAllInfoAndFacetsArguments) {
        mutableState.value = ProductAllInfoAndFacetsViewState(args.productAllInfoAndFacets)
    }
}
