package listeners

import com.velvevex.repository.model.hybrisentities.SmsCodeEntity

/**
 * What the card page (CreditCardFragment) takes from its sheets: the reward points to use, from
 * the points sheet; the verified SMS code, or its cancellation, from the verification sheet.
 */
interface CardVerificationListener {
    fun onCardTokenSubmitted(points: String?)

    fun onVerificationCompleted(smsCode: SmsCodeEntity)

    fun onVerificationCancelled()
}
