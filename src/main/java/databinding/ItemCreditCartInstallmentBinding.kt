/*
 * Binds an installment plan row whose root view is itself a RadioButton. The installment
 * property's setter writes the plan straight into that button: the text from a formatted string
 * and the checked state from the plan. No deferred binding pass exists, so executeBindings,
 * invalidateAll and hasPendingBindings do nothing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvevex.checkout.R
import com.velvevex.repository.model.hybrisentities.Installment

/**
 * An installment plan's row of the card page (layout item_credit_cart_installment): the plan's
 * count, monthly and total amounts, ticked when it is the chosen one.
 */
class ItemCreditCartInstallmentBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    /**
     * Casting the root fails with a ClassCastException at construction unless the inflated
     * layout's root is a RadioButton.
     */
    val installmentItem: RadioButton = root as RadioButton

    var installment: Installment? = null
        set(value) {
            field = value
            // A null plan is stored but the button keeps its previous text and checked state.
            if (value == null) return
            // The installment_plan string receives count, monthly and total as its first, second
            // and third format arguments, in that order.
            installmentItem.text = root.context.getString(R.string.installment_plan, value.count, value.monthly, value.total)
            installmentItem.isChecked = value.isSelected
        }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    /**
     * A no-op: to redraw the row, assign installment again, because the setter is the only place
     * the button is updated.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCreditCartInstallmentBinding(inflater.inflate(R.layout.item_credit_cart_installment, parent, attachToParent))
    }
}
