/*
 * Writes user edits from the transfer form back into its view model: the id given at construction
 * picks which view is read, and nothing is written while the binding has no view model.
 */
package app.checkout.binding

import androidx.databinding.InverseBindingListener

class TransferInverseListener(
    @JvmField val binding: PaymentTransferBinding,
    @JvmField val viewModelId: Int
) : InverseBindingListener {
    override fun onChange() {
        when (viewModelId) {
            // Id 0 copies the checkbox state into isLoading, skipped if that is null; any other id
            // copies the owner input's text into accountOwner.
            0 -> {
                val binding: PaymentTransferBinding = this.binding
                val checked = binding.checkBox.isChecked
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val isLoading = viewModel.isLoading
                    if (isLoading != null) {
                        isLoading.value = checked
                    }
                }
            }
            else -> {
                val binding: PaymentTransferBinding = this.binding
                val text = binding.accountOwnerInput.text.toString()
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    viewModel.accountOwner = text
                }
            }
        }
    }
}
