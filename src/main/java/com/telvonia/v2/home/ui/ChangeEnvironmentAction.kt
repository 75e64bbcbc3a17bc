/*
 * Switches the view model's store to the constructor's store type, passing false as the second
 * argument.
 */
package com.telvonia.v2.home.ui

import com.velvevex.repository.model.enums.StoreType

internal class ChangeEnvironmentAction(
    private val model: HomeViewModel,
    private val type: StoreType
) {
    suspend operator fun invoke() {
        model.changeStoreUseCase.changeStore(type, false)
    }
}
