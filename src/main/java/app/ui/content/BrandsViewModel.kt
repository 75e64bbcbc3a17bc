/*
 * View model holding brand module data, brand and category LiveData, a selected item and a search
 * query. Its loadData override does nothing. uiState is derived from baseState through
 * Transformations.l with a kind-6 LambdaDispatcher.
 */
package app.ui.content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import lambdas.LambdaDispatcher
import app.embroidery.compose.CartItemHolder

class BrandsViewModel(
    storeInfoWrapper: StoreInfoWrapper,
    val repository: CartItemHolder
) : BaseViewModel() {

    var brands: BrandsModuleEntity? = null

    val brandsLiveData = MutableLiveData<Any?>()
    val categoriesLiveData = MutableLiveData<Any?>()

    /**
     * Typed as Any? but starts out as an empty list.
     */
    var selectedItem: Any? = emptyList<Any>()
    var searchQuery: String = ""

    override suspend fun loadData() {
    }

    val uiState = Transformations.l(baseState, LambdaDispatcher(this, 6))
}
