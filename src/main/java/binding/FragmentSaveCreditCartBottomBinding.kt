package binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomViewModel
import com.velvevex.common.masked_edittext.MaskedEditText

/**
 * The save card sheet's binding (layout fragment_save_credit_cart_bottom): the card's line, the
 * phone (secondMaskedInput, handed to the view model's onPhoneTextChanged) with its send code link
 * (secondLabel), the code (firstMaskedInput, to onSmsCodeTextChanged), the terms text (firstLabel),
 * save (primaryButton), not now (secondaryButton), close (imageView) and the progress bar.
 */
class FragmentSaveCreditCartBottomBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    val titleText: TextView = root.findViewById(R.id.titleText)!!
    val secondInputLayout: View = root.findViewById(R.id.secondInputLayout)!!
    val secondMaskedInput: MaskedEditText = root.findViewById(R.id.secondMaskedInput)!!
    val secondLabel: TextView = root.findViewById(R.id.secondLabel)!!
    val firstMaskedInput: MaskedEditText = root.findViewById(R.id.firstMaskedInput)!!
    val firstLabel: TextView = root.findViewById(R.id.firstLabel)!!
    val primaryButton: Button = root.findViewById(R.id.primaryButton)!!
    val secondaryButton: Button = root.findViewById(R.id.secondaryButton)!!
    val imageView: ImageView = root.findViewById(R.id.imageView)!!
    val progressBinding = ProgressBinding(root.findViewById(R.id.progressBar)!!)

    var viewModel: SaveCreditCardBottomViewModel? = null
        set(value) {
            field = value
            if (value == null) return
            secondMaskedInput.doAfterTextChanged { value.onPhoneTextChanged(it ?: "") }
            firstMaskedInput.doAfterTextChanged { value.onSmsCodeTextChanged(it ?: "") }
        }

    /** The included progress overlay. */
    class ProgressBinding(val progressBar: ProgressBar)

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
