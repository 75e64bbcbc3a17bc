/*
 * Holds the checkout summary screen's state as public fields. It starts with no payment details,
 * loading set to true, the survey hidden, and no saved cards or error message. Because loadData is
 * empty, these values change only when other code assigns them.
 */
package com.velvevex.checkout.ui.summary

import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.shared.StoreInfoWrapper
import preferences.PrefManager

class SummaryViewModel(
    val storeInfoWrapper: StoreInfoWrapper,
    val paymentUseCase : PrefManager,
    val cartPreviewUseCase: CartPreviewUseCase
): BaseViewModel() {

    val paymentDetails = MutableLiveData<PaymentDetails?>(null)
    var savedCards: LidioPassContentList? = null
    val isLoading = MutableLiveData(true)
    val errorMessage = MutableLiveData<String>()
    val isSurveyVisible = MutableLiveData(false)
    /**
     * Read once at construction, so later changes in storeInfoWrapper are not seen here (as its
     * copy app.checkout.ui.PaymentViewModel has it).
     */
    val isMarketSelected: Boolean = storeInfoWrapper.isMarketSelected

    /**
     * Empty body, so isLoading stays true until something else sets it.
     */
    override suspend fun loadData() {
    }
}
