/*
 * Exposes the app resources and the store info wrapper as public properties of a BaseViewModel
 * subclass, for the screens bound to it.
 */
package account.address

import app.di.AppResources
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper

class StoreViewModel(
    val appResources: AppResources,
    val storeInfoWrapper: StoreInfoWrapper,
    tokenInfoWrapper: TokenInfoWrapper,
) : BaseViewModel() {

    override suspend fun loadData() {

    }

}
