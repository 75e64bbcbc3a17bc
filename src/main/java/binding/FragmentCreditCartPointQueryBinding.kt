/*
 * Holds the card points sheet's title text, point amount field and submit button, each found by id
 * once when the binding is built. A missing id fails right there through the !! check with a
 * NullPointerException. The binding keeps no variables or observers, so its binding hooks do
 * nothing.
 */
package binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvevex.checkout.R

/**
 * The card points sheet's binding (layout fragment_credit_cart_point_query): the points text, the
 * amount to use and the use button.
 */
class FragmentCreditCartPointQueryBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    val titleText: TextView = root.findViewById(R.id.titleText)!!
    val etPoint: EditText = root.findViewById(R.id.etPoint)!!
    val submitButton: Button = root.findViewById(R.id.submitButton)!!

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Returns false for every variable id, so a layout variable set on this binding is never
     * applied.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
