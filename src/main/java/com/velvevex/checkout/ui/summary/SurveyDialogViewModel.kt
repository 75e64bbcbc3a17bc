package com.velvevex.checkout.ui.summary

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper

class SurveyDialogViewModel(
    val tokenInfoWrapper: TokenInfoWrapper,
    val storeInfoWrapper: StoreInfoWrapper,
    sharedValues: SharedValues
): BaseViewModel<PaymentTypeEntity>() {

    var surveyId: String? = null
    var surveyComment: String? = null

    /**
     * Nothing is loaded here, so surveyId and surveyComment hold only what callers assign;
     * sharedValues is not kept as a property.
     */
    override suspend fun loadData() = Unit

}
