/*
 * Callback for withGuestToken that ignores the token and the error message. It fires the
 * preview-cart event and flags the cart for update. It touches cart-info visibility only when an
 * update is required.
 */
package com.velvevex.telvonia

import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.TokenEntity

class RemoveAndUpdateTokenCallback(
    private val vm: MainViewModel,
    private val wasLoggedIn: Boolean
) : (TokenEntity, BaseResponseMessage?) -> Unit {
    override fun invoke(data: TokenEntity, e: BaseResponseMessage?) = Unit.also {
        vm.run {
            sharedValues.listenPreviewCartEvent.call()
            sharedValues.isUpdateCart.value = true
            // A false or null value leaves cartInfoVisibleLiveData unchanged.
            if (updateRequiredLiveData.value == true) {
                cartInfoVisibleLiveData.value = wasLoggedIn
            }
        }
    }
}
