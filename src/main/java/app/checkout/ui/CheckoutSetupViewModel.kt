/*
 * Carries the token and store wrappers for checkout setup, with a store id and session token that
 * callers assign.
 */
package app.checkout.ui

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper

class CheckoutSetupViewModel(
        val tokenInfo: TokenInfoWrapper,
        val storeInfoState: StoreInfoWrapper,
        sharedValues: SharedValues
) : BaseViewModel() {

    var storeId: String? = null

    var sessionToken: String? = null

    /**
     * Empty, so setup loads nothing itself.
     */
    override suspend fun initialize() {
    }
}
