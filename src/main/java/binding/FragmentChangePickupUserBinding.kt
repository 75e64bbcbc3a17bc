package binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvevex.checkout.R
import com.velvevex.common.masked_edittext.MaskedEditText
import ui.pickupuser.ChangePickupUserViewModel

/**
 * The pick-up person screen's binding (layout fragment_change_pickup_user): the account holder
 * (phoneSelected: the account's names, the own phone in expiryInput) or another person
 * (emailSelected: the names typed, the other phone in phoneInput), each shown from the view model.
 */
class FragmentChangePickupUserBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    val iconView: ImageView = root.findViewById(R.id.iconView)!!
    val selfPickupRadio: RadioButton = root.findViewById(R.id.selfPickupRadio)!!
    val otherPersonRadio: RadioButton = root.findViewById(R.id.otherPersonRadio)!!
    val nameInput: EditText = root.findViewById(R.id.nameInput)!!
    val surnameInput: EditText = root.findViewById(R.id.surnameInput)!!
    val expiryInput: MaskedEditText = root.findViewById(R.id.expiryInput)!!
    val phoneInput: MaskedEditText = root.findViewById(R.id.phoneInput)!!
    val confirmButton: Button = root.findViewById(R.id.confirmButton)!!
    val lifecycleHolder = ProgressHolder(root.findViewById(R.id.progressView)!!)

    class ProgressHolder(val progressView: View)

    var viewModel: ChangePickupUserViewModel? = null
        set(value) {
            field = value
            invalidateAll()
            // Each field shows its error as the view model's validation sets it.
            val owner = lifecycleOwner ?: return
            value?.nameError?.observe(owner) { nameInput.error = it }
            value?.surnameError?.observe(owner) { surnameInput.error = it }
            value?.alternatePhoneError?.observe(owner) { expiryInput.error = it }
            value?.phoneError?.observe(owner) { phoneInput.error = it }
        }

    init {
        // The two radios write back the person chosen, as the layout's two-way bindings did.
        selfPickupRadio.setOnClickListener { viewModel?.phoneSelected?.value = true; invalidateAll() }
        otherPersonRadio.setOnClickListener { viewModel?.emailSelected?.value = true; invalidateAll() }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
        val viewModel = viewModel ?: return
        val other = viewModel.emailSelected.value == true
        selfPickupRadio.isChecked = !other
        otherPersonRadio.isChecked = other
        nameInput.setText(if (other) viewModel.phoneNameInput.value else viewModel.phoneNameValue.value)
        surnameInput.setText(if (other) viewModel.emailNameInput.value else viewModel.emailNameValue.value)
        expiryInput.setText(viewModel.alternatePhoneInput.value)
        phoneInput.setText(viewModel.phoneInput.value)
        expiryInput.visibility = if (other) View.GONE else View.VISIBLE
        phoneInput.visibility = if (other) View.VISIBLE else View.GONE
    }

    override fun invalidateAll() = executeBindings()

    override fun hasPendingBindings(): Boolean = false
}
