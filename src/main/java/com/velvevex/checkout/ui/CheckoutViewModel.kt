/*
 * Keeps checkout data for its screen. It holds the injected shared values, selected card id, token
 * info and marketing manager. It also holds a mutable order id, payment request flag, payment
 * order and payment details, which start as null or false and are set by its users.
 */
package com.velvevex.checkout.ui

import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper

class CheckoutViewModel(
    val sharedValues: SharedValues,
    val selectedCardId: String,
    val tokenInfoWrapper: TokenInfoWrapper,
    val marketingManager: MarketingManager
) :
    BaseViewModel<CheckDeliveryPage>() {

    var orderId: String? = null

    var paymentRequested: Boolean = false
    var paymentOrder: PaymentOrderEntity? = null
    var paymentDetails: PaymentDetails? = null

    override suspend fun loadData() {
    }

}
