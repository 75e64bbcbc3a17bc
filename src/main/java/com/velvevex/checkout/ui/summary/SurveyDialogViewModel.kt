package com.velvevex.checkout.ui.summary

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper

class SurveyDialogViewModel(
    val userPreferences: TokenInfoWrapper,
    val storeState: StoreInfoWrapper,
    sharedValues: SharedValues
): BaseViewModel() {

    var sessionToken: String? = null
    var surveyLink: String? = null

    /**
     * Nothing is loaded here, so sessionToken (the order's code) and surveyLink hold only what the
     * dialog assigns; sharedValues is not kept as a property.
     */
    override suspend fun loadData() = Unit

}
