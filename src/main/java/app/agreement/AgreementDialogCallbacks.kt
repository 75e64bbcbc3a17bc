package app.agreement

import androidx.core.view.isVisible
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.ui.binding2.ToolbarProgressBinding2
import com.velvevex.checkout.ui.salesagreement.AgreementDialogFragment
import com.velvevex.repository.model.hybrisentities.AgreementEntity

/**
 * Stands in for three callbacks, chosen by kind: 0 takes a ViewState, 1 an ErrorData, any other
 * kind an AgreementEntity. Each branch casts value, so a value that doesn't match the kind throws.
 */
class AgreementDialogCallbacks(
    private val fragment: AgreementDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewState = value as ViewState
                when (viewState) {
                    is LoadingState -> {}
                    is IdleState -> {
                        // Only IdleState hides the progress text; LoadingState and every other
                        // state change nothing.
                        fragment.binding.progressBinding.root.isVisible = false
                    }

                    else -> Unit
                }
            }

            1 -> {
                val errorData = value as ErrorData
                fragment.handleError(errorData)
            }

            else -> {
                // A null entity or null text leaves the binding untouched.
                val agreementEntity = value as AgreementEntity?
                agreementEntity?.text?.let { text ->
                    // Update the bound text and schedule a rebind of the binding
                    val binding = fragment.binding as ToolbarProgressBinding2
                    binding.text = text
                    synchronized(binding) {
                        // The flag is or-ed in under the binding's own lock, so writers that lock
                        // the same object cannot overwrite each other's bits.
                        binding.mDirtyFlags = binding.mDirtyFlags or 4L
                    }
                    binding.notifyPropertyChanged(16)
                    // requestRebind is the library's protected member; invalidateAll schedules the same rebind.
                    binding.invalidateAll()
                }
            }
        }
    }
}
