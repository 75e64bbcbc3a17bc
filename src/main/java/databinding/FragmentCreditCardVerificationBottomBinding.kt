package databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcard.CreditCardVerificationBottomViewModel

/**
 * The card verification sheet's binding (layout fragment_credit_card_verification_bottom): the
 * phone the code goes to, the code field (handed to the view model's verifyCode), the seconds
 * left, resend and confirm, the close button and the loading overlay.
 */
class FragmentCreditCardVerificationBottomBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    val tvMessage: TextView = root.findViewById(R.id.tvMessage)!!
    val etCode: EditText = root.findViewById(R.id.etCode)!!
    val tvRemaining: TextView = root.findViewById(R.id.tvRemaining)!!
    val btnResend: Button = root.findViewById(R.id.btnResend)!!
    val btnConfirm: Button = root.findViewById(R.id.btnConfirm)!!
    val imgClose: ImageView = root.findViewById(R.id.imgClose)!!
    val incLoading = LoadingBinding(root.findViewById(R.id.incLoading)!!)

    var viewModel: CreditCardVerificationBottomViewModel? = null
        set(value) {
            field = value
            etCode.doAfterTextChanged { value?.verifyCode?.value = it.toString() }
        }

    /** The included loading overlay. */
    class LoadingBinding(val rootContainer: View)

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
