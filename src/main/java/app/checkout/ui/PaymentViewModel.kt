/*
 * Holds payment screen state: the store wrapper and services it was built with, observable payment
 * details and busy, saving and error flags, and saved card content set from outside.
 */
package app.checkout.ui

import androidx.lifecycle.I_2
import app.common.runnable.StorePreferences
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.shared.StoreInfoWrapper

class PaymentViewModel(
        val storeInfo: StoreInfoWrapper,
        val priceService: StorePreferences?,
        val cartOperations: CartPreviewUseCase
) : BaseViewModel() {

    val paymentDetails = I_2<PaymentDetails?>(null)
    val isBusy = I_2(true)
    val isSaving = I_2<Boolean>()
    val isError = I_2(false)
    var lidioPassContentList: LidioPassContentList? = null
    /**
     * Read once at construction, so a later change in storeInfo does not update it.
     */
    val isMarketSelected: Boolean = storeInfo.isMarketSelected

    override suspend fun initialize() {
    }
}
