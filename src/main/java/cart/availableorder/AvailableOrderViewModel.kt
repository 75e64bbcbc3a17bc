/*
 * View model holding the available-order list, last query and a result holder; loadData is empty,
 * so nothing here fills these fields.
 */
package cart.availableorder

import androidx.lifecycle.I_2
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.cart.MergeAndValidateCartInteractor
import com.velvevex.repository.shared.StoreInfoWrapper

class AvailableOrderViewModel(private val interactor: MergeAndValidateCartInteractor?, private val storeInfoWrapper: StoreInfoWrapper) : BaseViewModel() {
    var items: ArrayList<Any?>? = null
    var lastQuery: String? = null
    val resultLiveData = I_2<Any?>()

    override suspend fun loadData() {
    }
}
