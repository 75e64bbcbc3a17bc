/*
 * Handles values observed by a SaveCreditCardBottomFragment, with kind choosing the handling. The
 * branches cover loading visibility, opening two documents, enabling an input, showing errors or
 * messages, and closing the sheet. Each branch casts the value to the type its kind expects. It
 * returns Unit to fit the function type.
 */
package app.checkout.ui

import android.view.View
import androidx.core.content.ContextCompat
import binding.FragmentSaveCreditCartBottomBinding as FormItemBinding
import app.checkout.state.ErrorData
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import extensions.openEncodedLink

class FragmentCallbacks(
    val fragment: SaveCreditCardBottomFragment,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The value must be a ViewState. A LoadingState shows the progress bar, and any
                // other state hides it.
                if (value as ViewState is LoadingState) {
                    (fragment.binding as FormItemBinding).progressBinding.progressBar.visibility = View.VISIBLE
                } else {
                    (fragment.binding as FormItemBinding).progressBinding.progressBar.visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                val documentUrl = value as String
                // An empty URL opens nothing.
                if (documentUrl.length > 0) {
                    // The same fixed text is passed as both the first and the second argument.
                    fragment.openEncodedLink("Hizmet Sözleşmesi", "Hizmet Sözleşmesi", documentUrl)
                }
                return Unit
            }
            2 -> {
                val documentUrl = value as String
                if (documentUrl.length > 0) {
                    fragment.openEncodedLink("Aydınlatma Metni", "Aydınlatma Metni", documentUrl)
                }
                return Unit
            }
            3 -> {
                val isEnabled = value as Boolean
                val binding = fragment.binding as FormItemBinding
                // True enables the second input layout and gives the first masked input the
                // enabled text color. False does the reverse, using the disabled color.
                if (isEnabled) {
                    binding.secondInputLayout.isEnabled = true
                    val color = ContextCompat.getColor(fragment.requireContext(), R.color.input_text_enabled)
                    binding.firstMaskedInput.setTextColor(color)
                } else {
                    binding.secondInputLayout.isEnabled = false
                    val color = ContextCompat.getColor(fragment.requireContext(), R.color.input_text_disabled)
                    binding.firstMaskedInput.setTextColor(color)
                }
                return Unit
            }
            4 -> {
                val error = value as ErrorData
                fragment.showError(error)
                return Unit
            }
            5 -> {
                // A null message shows no toast.
                val message = value as BaseResponseMessage?
                if (message != null) {
                    fragment.showToast(message.content)
                }
                return Unit
            }
            else -> {
                // The cast only checks the type, so a null value still dismisses. The summary
                // callback runs before the sheet is dismissed, and is skipped when it is unset.
                value as Boolean?
                fragment.summaryCallback?.onDismiss()
                fragment.dismiss()
                return Unit
            }
        }
    }
}
