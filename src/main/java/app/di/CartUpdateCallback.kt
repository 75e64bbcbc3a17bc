/*
 * Invoked with a token and an optional message, both of which it ignores, it fires the shared
 * preview-cart event and posts true to isUpdateCart on the main view model's shared values.
 */
package app.di

import com.velvevex.telvonia.MainViewModel
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.TokenEntity

class CartUpdateCallback(
    @JvmField val viewModel: MainViewModel,
    @JvmField val notifyOnSuccess: Boolean
) : (TokenEntity, BaseResponseMessage?) -> Unit {
    override fun invoke(entity: TokenEntity, message: BaseResponseMessage?) {
        viewModel.sharedValues.listenPreviewCartEvent.call()
        viewModel.sharedValues.isUpdateCart.postValue(true)
        // Posts notifyOnSuccess only while loading is true; a null loading value counts as not
        // loading.
        if (viewModel.isLoadingLiveData.value == true) {
            viewModel.errorLiveData6.postValue(notifyOnSuccess)
        }
    }
}
