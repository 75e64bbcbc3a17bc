package com.velvevex.common.ui

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.telvonia.androidcore.event.SingleLiveEvent

class TabCommonActionsViewModel : BaseViewModel<Any>() {

    val commonActions = SingleLiveEvent<Int>()

    /**
     * No startup work; this view model only carries commonActions events.
     */
    override suspend fun initialize() {
        // Do nothing
    }
}
