package app.categories.layertwo

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.shared.StoreInfoWrapper
import livedata.HashCombiner

class CategorySearchViewModel(
    storeInfoWrapper : StoreInfoWrapper
) : BaseViewModel() {

    /**
     * Both texts start empty, and loadData fills neither of them.
     */
    val searchText = HashCombiner.create("")
    val headerText = HashCombiner.create("")

    override suspend fun loadData() {
    }
}
