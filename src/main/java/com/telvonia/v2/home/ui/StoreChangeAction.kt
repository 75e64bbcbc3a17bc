/*
 * Switches the home view model to the given store type in a coroutine on the view model's scope; a
 * null store type throws before launching.
 */
package com.telvonia.v2.home.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.model.enums.StoreType
import functions.NoArgAction
import kotlinx.coroutines.launch

class StoreChangeAction(
    private val fragment: HomeFragment,
    private val storeType: StoreType?,
) : NoArgAction<Unit> {
    override fun invoke() {
        val viewModel = fragment.getHomeViewModel()
        viewModel.viewModelScope.launch(block = viewModel.changeEnvironment(storeType!!))
    }
}
