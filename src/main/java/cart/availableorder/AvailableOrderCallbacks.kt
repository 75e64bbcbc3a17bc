/*
 * One callback type serves the available-order dialog and routes each value by kind to the
 * fragment: connection changes, the returned message, errors, or loading states. The error kind
 * and the view-state kind both switch the same two views of the fragment's binding. When work ends
 * they show the container and hide the loading bar. Each value is cast unchecked to the type its
 * kind expects, so a mismatched value throws ClassCastException.
 */
package cart.availableorder

import android.view.View
import app.checkout.state.Code606Error
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.databinding.productitem.ListProgressBinding
import com.velvevex.cart.R
import com.velvevex.cart.ui.CartFragment
import com.velvevex.cart.ui.availableorder.AvailableOrderDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

// kind 0 handles the connection state, 1 the result, 2 an error and any other kind the view state
class AvailableOrderCallbacks(private val fragment: AvailableOrderDialogFragment, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                // Only a true value shows the no-connection message; false does nothing.
                if (p0 as Boolean) {
                    fragment.showMessage(fragment.getString(R.string.title_no_internet_connection))
                }
            }
            // The listener must be null or a CartFragment: null skips the cart refresh, and any
            // other type throws.
            1 -> {
                fragment.handleResult(p0 as BaseResponseMessage)
                fragment.dismiss()
                (fragment.listener as CartFragment?)?.viewModel?.refreshCart()
            }
            2 -> {
                fragment.showError(p0 as ErrorData)
                (fragment.binding as ListProgressBinding).container.visibility = View.VISIBLE
                (fragment.binding as ListProgressBinding).loadingBar.visibility = View.GONE
                // Error code 606 also closes the dialog after the views are restored.
                if (p0 is Code606Error) {
                    fragment.dismiss()
                }
            }
            else -> {
                p0 as ViewState
                val binding = (fragment.binding as ListProgressBinding)
                // States other than loading or idle leave both views as they are.
                when (p0) {
                    is LoadingState -> {
                        binding.container.visibility = View.GONE
                        binding.loadingBar.visibility = View.VISIBLE
                    }
                    is IdleState -> {
                        binding.container.visibility = View.VISIBLE
                        binding.loadingBar.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
        return Unit
    }
}
