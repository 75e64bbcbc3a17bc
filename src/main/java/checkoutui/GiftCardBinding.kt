/*
 * Looks up the dialog's views once when constructed. Each time a view model is set, it connects
 * them to that model through text watchers and LiveData observers tied to the binding's lifecycle
 * owner. The data-binding hooks are left empty, so every update flows through those observers
 * rather than through generated bindings.
 */
package checkoutui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialogViewModel

/**
 * AddVelvevexGiftCardBottomDialog's binding (layout layout_gift_card): the views the dialog uses,
 * and its viewModel, to which the inputs hand their text (the gift card's number and password, the
 * refund cheque's number, the amount) and from which the two parts' visibility, the balance and a
 * cleared amount come back.
 */
class GiftCardBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    /**
     * The root itself must be the scroll view; each lookup below ends in !!, so a missing id fails
     * construction.
     */
    val scrollContainer: NestedScrollView = root as NestedScrollView
    val headerLayout: TextView = root.findViewById(R.id.headerLayout)!!
    val phoneInput: EditText = root.findViewById(R.id.phoneInput)!!
    val nameInput: EditText = root.findViewById(R.id.nameInput)!!
    val footerLayout: TextView = root.findViewById(R.id.footerLayout)!!
    val ibanInput: EditText = root.findViewById(R.id.ibanInput)!!
    val sendButton: Button = root.findViewById(R.id.sendButton)!!
    val balanceText: TextView = root.findViewById(R.id.balanceText)!!
    val amountLayout: View = root.findViewById(R.id.amountLayout)!!
    val amountInput: EditText = root.findViewById(R.id.amountInput)!!
    val clearIcon: View = root.findViewById(R.id.clearIcon)!!
    val toggleButton: View = root.findViewById(R.id.toggleButton)!!
    val saveButton: Button = root.findViewById(R.id.saveButton)!!
    val cancelButton: Button = root.findViewById(R.id.cancelButton)!!

    var viewModel: AddVelvevexGiftCardBottomDialogViewModel? = null
        set(value) {
            field = value
            // The owner must be set before the view model; otherwise the model is stored but
            // nothing is wired.
            val owner = lifecycleOwner
            if (value == null || owner == null) return
            phoneInput.doAfterTextChanged { value.giftCardInput.value = it.toString() }
            nameInput.doAfterTextChanged { value.pinInput.value = it.toString() }
            ibanInput.doAfterTextChanged { value.refundInput.value = it.toString() }
            amountInput.doAfterTextChanged { value.amountInput.value = it.toString() }
            // The equality check ends the loop between this observer and the watcher above. When
            // the model clears the amount to an empty string, setText fires the watcher, which
            // writes the same empty string back, and the observer then sees that the field already
            // matches.
            value.amountInput.observe(owner) { if (it != amountInput.text.toString()) amountInput.setText(it) }
            value.isGiftCardVisible.observe(owner) {
                // A null or false value hides these views; only true shows them.
                val visibility = if (it == true) View.VISIBLE else View.GONE
                phoneInput.visibility = visibility
                nameInput.visibility = visibility
                headerLayout.visibility = visibility
            }
            value.isRefundCheckVisible.observe(owner) {
                val visibility = if (it == true) View.VISIBLE else View.GONE
                ibanInput.visibility = visibility
                footerLayout.visibility = visibility
            }
            // A null balance clears the text instead of formatting it.
            value.balanceText.observe(owner) { balanceText.text = it?.let { root.context.getString(R.string.gift_card_balance, it) } }
            value.isAmountVisible.observe(owner) {
                val visibility = if (it == true) View.VISIBLE else View.GONE
                amountLayout.visibility = visibility
                saveButton.visibility = visibility
            }
        }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Returning false refuses any variable set through the data-binding API; the view model is
     * taken only through the property above.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
