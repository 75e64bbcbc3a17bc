package databinding

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvevex.telvonia.R

/**
 * The web checkout's binding (layout fragment_checkout): its back and close buttons, the checkout
 * page and the view shown once the page is left.
 */
class FragmentCheckoutBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    val backButton: ImageView = root.findViewById(R.id.backButton)!!
    val closeButton: ImageView = root.findViewById(R.id.closeButton)!!
    val webView: WebView = root.findViewById(R.id.webView)!!
    val fallbackView: View = root.findViewById(R.id.fallbackView)!!

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
