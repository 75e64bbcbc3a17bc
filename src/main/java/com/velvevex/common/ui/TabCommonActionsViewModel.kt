/*
 * A view model with nothing to load, holding one integer TrackedLiveData for observers to share.
 */
package com.velvevex.common.ui

import com.velvevex.core.base.viewmodel.BaseViewModel
import app.common.util.TrackedLiveData

class TabCommonActionsViewModel : BaseViewModel() {

    val commonActions = TrackedLiveData<Int>()

    override suspend fun loadData() {
        // Do nothing
    }
}
