/*
 * Holds the title and subtitle for the second category layer as live data, each starting as an
 * empty string, on top of the base view model.
 */
package com.velvevex.categories.ui.category

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.categories.CategoriesEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import livedata.LiveDataHelper

class CategoryLayerTwoViewModel(
    storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel<CategoriesEntity>() {

    val title = LiveDataHelper.createLiveData("")
    val subtitle = LiveDataHelper.createLiveData("")

    override suspend fun fetchData() {
    }
}
