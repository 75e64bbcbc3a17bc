package listeners

import android.view.View
import androidx.core.os.bundleOf
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcard.CreditCardFragment
import com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomFragment
import com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomFragment
import com.velvevex.checkout.ui.payment.creditcard.finishPaymentWithOtp
import com.velvevex.checkout.ui.payment.creditcard.adapter.InstallmentListAdapter
import com.velvevex.repository.model.hybrisdto.RewardPointDto
import com.velvevex.repository.model.hybrisentities.CreditCardInfo
import com.velvevex.repository.model.hybrisentities.Installment
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.core.extensions.showLoading
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The card page's installment plans, points and SMS verification, for CreditCardObserver (code 3)
// and CreditCardClickListener (codes 9 and 0).

/**
 * Lists the card's plans from the server, the chosen one ticked (a plan the new list lacks is no
 * longer chosen), with its total (else the card's total); the points button shows where the
 * card's bank gives points.
 */
fun showInstallments(fragment: CreditCardFragment, info: CreditCardInfo?) {
    val viewModel = fragment.viewModel
    val binding = fragment.getBinding()
    val adapter = binding.rvInstallments.adapter as? InstallmentListAdapter ?: InstallmentListAdapter().also {
        it.clickListener = { installment -> selectInstallment(fragment, installment) }
        binding.rvInstallments.adapter = it
    }
    val plans = info?.installmentList.orEmpty()
    val chosen = plans.firstOrNull { it.count == viewModel.selectedInstallment?.count }
    viewModel.selectedInstallment = chosen
    viewModel.creditCardDto.paymentDetails.taksitCount = chosen?.count
    plans.forEach { it.isSelected = it === chosen }
    adapter.collection = plans
    binding.tvInstallmentTotal.text = (chosen?.total ?: info?.totalPrice?.formattedValue)
        ?.let { fragment.getString(R.string.credit_card_installment_total, it) }
    binding.btnPointQuery.visibility = if (info?.enableRewardPoints == true) View.VISIBLE else View.GONE
}

/** The plan tapped is the one paid with (the payment's taksitCount). */
fun selectInstallment(fragment: CreditCardFragment, installment: Installment) {
    fragment.viewModel.selectedInstallment = installment
    showInstallments(fragment, fragment.viewModel.cardInfoLiveData.value)
}

/** Opens the points sheet for the typed card, the cart and the card's total. */
fun openPointQuery(fragment: CreditCardFragment) {
    val viewModel = fragment.viewModel
    val cartId = viewModel.deliveryPage?.id ?: return
    val storeId = viewModel.storeInfo.selectedStoreId ?: return
    CreditCardPointQueryBottomFragment().apply {
        arguments = bundleOf(
            "rewardPointDto" to RewardPointDto(cartId, storeId, viewModel.creditCardDto.paymentDetails.copy()),
            "price" to viewModel.priceEntity
        )
    }.show(fragment.childFragmentManager, "CreditCardPointQueryBottomFragment")
}

/** Opens the verification sheet, which sends an SMS code to the user's phone. */
fun openVerification(fragment: CreditCardFragment) {
    fragment.verificationFragment = CreditCardVerificationBottomFragment().also {
        it.show(fragment.childFragmentManager, "CreditCardVerificationBottomFragment")
    }
}

/** Pays with the card as the pay button does, with the SMS code verified on the sheet. */
fun payWithSmsCode(fragment: CreditCardFragment, smsCode: SmsCodeEntity) {
    val viewModel = fragment.viewModel
    viewModel.creditCardDto.cartId = viewModel.storeInfo.selectedCartId
    viewModel.creditCardDto.storeId = viewModel.storeInfo.selectedStoreId
    viewModel.creditCardDto.paymentMethod = PaymentTypes.CREDIT_CART.type
    viewModel.creditCardDto.phone = smsCode.phoneNumber ?: smsCode.msisdn
    viewModel.creditCardDto.smsCode = smsCode.smsCode
    viewModel.creditCardDto.smsId = smsCode.messageId
    fragment.paymentFragment?.showLoading()
    viewModel.viewModelScope.launch { viewModel.finishPaymentWithOtp() }
}
