/*
 * Holds the state of a secure card payment step as plain mutable fields that other code reads and
 * sets. loadData does no work, so nothing here is fetched.
 */
package com.velvevex.checkout.ui.payment.creditcard

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.enums.SecurePaymentResult
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper

class SecurePaymentViewModel(
    private val sharedValues: SharedValues,
    tokenInfoWrapper: TokenInfoWrapper
): BaseViewModel<SmsCodeEntity>() {

    var isSecureFlow = false
    var isVerified = false
    var isEnabled = true
    var isProcessing = false
    var isCancelled = false
    var paymentResult: SecurePaymentResult? = null
    var cacheKey = ""
    var cardToken: String? = null
    val sanitizedEmail = tokenInfoWrapper.emailAddress?.replace(".", "_")
    var returnUrl: String? = null
    var cardHolder: String? = null

    override suspend fun loadData() {
    }
}
