package com.velvevex.checkout.ui.payment.creditcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import binding.FragmentCreditCartPointQueryBinding
import com.velvevex.checkout.R
import com.velvevex.repository.model.hybrisentities.RewardPointsEntity
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import listeners.CardVerificationListener

/**
 * Bottom sheet of the card's reward points: the server's points for the typed card and the cart
 * (payment/v1/rewardPoints), the usable ones filled in; "Use" hands the amount to the card page
 * (its CardVerificationListener, the parent), which has the plans worked out again with it.
 * Opened by the card page's points button with the request under "rewardPointDto" and the card's
 * total under "price", tagged "CreditCardPointQueryBottomFragment".
 */
@AndroidEntryPoint
class CreditCardPointQueryBottomFragment :
    Hilt_CreditCardPointQueryBottomFragment<FragmentCreditCartPointQueryBinding>() {

    override val layoutId = R.layout.fragment_credit_cart_point_query

    val viewModel: CreditCardPointQueryBottomViewModel by viewModels()

    override fun getScreenName() = "Kart Puan Sorgulama"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.selectedRewardPointDto = it.getParcelable("rewardPointDto")
            viewModel.priceEntity = it.getParcelable("price")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener {
            viewModel.pointsApplied = true
            (parentFragment as? CardVerificationListener)
                ?.onCardTokenSubmitted(binding.etPoint.text.toString().replace(",", ".").trim())
            dismiss()
        }
    }

    override fun observeDataChanges() {
        observe(viewModel.dataLiveData) { showPoints(it as RewardPointsEntity?) }
        observe(viewModel.errorLiveData) { showError(it) }
    }

    /** The card's points and the usable part, which the amount field takes. */
    fun showPoints(points: RewardPointsEntity?) {
        viewModel.selectedRewardPoints = points
        viewModel.isPointsVisible.value = points != null
        binding.titleText.text = getString(R.string.credit_card_points_info,
            points?.totalAmount?.formattedValue ?: "", points?.usableAmount?.formattedValue ?: "")
        binding.etPoint.setText(points?.usableAmount?.value?.toString() ?: "")
        binding.submitButton.isEnabled = points != null
    }
}
