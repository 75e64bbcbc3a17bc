/*
 * Wraps the payment screen's inflated root as a data binding whose expression machinery stays
 * idle: each view is looked up once by id at construction, and the overrides report no variables,
 * no field changes and nothing pending. All wiring happens in the viewModel setter, which attaches
 * text and check listeners and a price observer when a non-null model is set. lifecycleOwner must
 * be set before viewModel, or the price observer is never added.
 */
package bindings

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcard.CreditCardViewModel

/**
 * CreditCardFragment's binding (layout credit_card): the views the fragment uses, and its
 * viewModel, to which the form hands its input: each field to the view model's text handler (the
 * number also to cardNumberInputLiveData), the box to termsAcceptedLiveData, whose text is
 * termsTextLiveData.
 */
class CreditCardBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    /**
     * Each lookup runs in the constructor; !! turns an absent id into a NullPointerException when
     * the binding is built rather than on first use.
     */
    val etCardHolderName: EditText = root.findViewById(R.id.et_card_holder_name)!!
    val etCardNumber: EditText = root.findViewById(R.id.et_card_number)!!
    val etExpiryMonth: EditText = root.findViewById(R.id.et_expiry_month)!!
    val etExpiryYear: EditText = root.findViewById(R.id.et_expiry_year)!!
    val etCvv: EditText = root.findViewById(R.id.et_cvv)!!
    val ivCardNumberInfo: ImageView = root.findViewById(R.id.iv_card_number_info)!!
    val ivCvvInfo: ImageView = root.findViewById(R.id.iv_cvv_info)!!
    val rvSavedCards: RecyclerView = root.findViewById(R.id.rv_saved_cards)!!
    val ivSavedCardBankLogo: AppCompatImageView = root.findViewById(R.id.iv_saved_card_bank_logo)!!
    val ivSavedCardBankType: AppCompatImageView = root.findViewById(R.id.iv_saved_card_bank_type)!!
    val rvInstallments: RecyclerView = root.findViewById(R.id.rv_installments)!!
    val tvInstallmentTotal: TextView = root.findViewById(R.id.tv_installment_total)!!
    val btnPointQuery: Button = root.findViewById(R.id.btn_point_query)!!
    val cbTerms: CheckBox = root.findViewById(R.id.cb_terms)!!
    val tvAgreement: TextView = root.findViewById(R.id.tv_agreement)!!
    val btnPayment: Button = root.findViewById(R.id.btn_payment)!!
    val btnAddGiftCard: Button = root.findViewById(R.id.btn_add_gift_card)!!
    val rvDaldaNex: RecyclerView = root.findViewById(R.id.rv_dalda_nex)!!
    val tvTotalPrice: TextView = root.findViewById(R.id.tv_total_price)!!
    /**
     * The root itself must be a NestedScrollView, or this cast throws at construction.
     */
    val scrollView: NestedScrollView = root as NestedScrollView

    var viewModel: CreditCardViewModel? = null
        set(value) {
            // Stored first, so viewModel reads back whatever was set; a null value only clears the
            // field, and listeners added for an earlier model stay attached.
            field = value
            if (value == null) return
            // Copied once from the live data's current value, not observed, so later changes to
            // termsTextLiveData do not reach the box.
            cbTerms.text = value.termsTextLiveData.value
            // A null Editable is passed on as an empty string, otherwise the Editable itself.
            etCardHolderName.doAfterTextChanged { value.onCardOwnerNameTextChanged(it ?: "") }
            etCardNumber.doAfterTextChanged {
                // toString on a null Editable gives the text "null" here, unlike the empty string
                // the name and expiry fields pass; the live data already holds the new number when
                // the handler below runs.
                value.cardNumberInputLiveData.value = it.toString()
                value.onCreditCardNumberTextChanged(it.toString())
            }
            etExpiryMonth.doAfterTextChanged { value.onExpiryMonthTextChanged(it ?: "") }
            etExpiryYear.doAfterTextChanged { value.onExpiryYearTextChanged(it ?: "") }
            etCvv.doAfterTextChanged { value.onCardCvvTextChanged(it.toString()) }
            // Each check change is written to termsAcceptedLiveData from the listener, which runs
            // on the main thread as setValue requires.
            cbTerms.setOnCheckedChangeListener { _, checked -> value.termsAcceptedLiveData.value = checked }
            // Observed only when a lifecycle owner is already set; the total shows the price's
            // formattedValue, and a null price clears the text.
            lifecycleOwner?.let { owner -> value.priceLiveData.observe(owner) { tvTotalPrice.text = it?.formattedValue } }
        }

    /** The chosen saved card's bank logo shows only for a bank the page has a logo of. */
    fun setIsBankLogoVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the logo's space collapses when hidden.
        ivSavedCardBankLogo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Together with the overrides below, this leaves data binding idle: no field is observed, no
     * variable is stored and nothing is ever pending.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
