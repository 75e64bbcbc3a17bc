/*
 * Holds search and header text as LiveData that both start as empty strings, and loadData does no
 * work.
 */
package app.categories.layertwo

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.shared.StoreInfoWrapper
import androidx.lifecycle.MutableLiveData

class CategorySearchViewModel(
    storeInfoWrapper : StoreInfoWrapper
) : BaseViewModel() {

    val searchText = MutableLiveData("")
    val headerText = MutableLiveData("")

    override suspend fun loadData() {
    }
}
