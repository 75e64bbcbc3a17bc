package cardverification

import android.os.CountDownTimer
import app.checkout.state.ErrorData
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomFragment
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity

/**
 * The verification sheet's live data, kind as the sheet registers them: 0 the verified code (to
 * the card page), 1 the code sent (its phone, and two minutes counted down), 2 loading, 3 the
 * code's error, 4 an error, 5 a message, 6 the seconds left, 7 the code typed.
 */
class CreditCardVerificationObserver(val fragment: CreditCardVerificationBottomFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> (value as SmsCodeEntity?)?.let { fragment.listener?.onVerificationCompleted(it) }
            1 -> (value as SmsCodeEntity?)?.let { sent ->
                binding.tvMessage.text = fragment.getString(R.string.credit_card_verification_sent, sent.msisdn ?: "")
                fragment.countDownTimer?.cancel()
                fragment.countDownTimer = object : CountDownTimer(120_000, 1_000) {
                    override fun onTick(millisUntilFinished: Long) {
                        fragment.viewModel.remainingNumbers.value = (millisUntilFinished / 1_000).toString()
                    }

                    override fun onFinish() {
                        fragment.viewModel.remainingNumbers.value = "0"
                    }
                }.start()
            }
            2 -> if (value == true) fragment.showLoading() else fragment.hideLoading()
            3 -> binding.etCode.error = value as String?
            4 -> fragment.showError(value as ErrorData)
            5 -> (value as String?)?.let { binding.tvMessage.text = it }
            6 -> binding.tvRemaining.text = fragment.getString(R.string.credit_card_verification_remaining, value as String)
            7 -> if (!(value as String?).isNullOrEmpty()) fragment.viewModel.verificationError.value = null
        }
    }
}
