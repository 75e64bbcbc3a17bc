package app.checkout.binding

import bindingadapters.ViewBindingAdapters

/**
 * viewModelId 0 pushes the confirm checkbox state into the view model's isLoading holder. Any
 * other id copies the account owner text.
 */
class TransferInverseListener(
    @JvmField val binding: PaymentTransferBindingImpl,
    @JvmField val viewModelId: Int
) : w1.e_2 {
    override fun v() {
        when (viewModelId) {
            0 -> {
                val binding: PaymentTransferBinding = this.binding
                val checked = ViewBindingAdapters.isChecked(binding.confirmCheckBox)
                val viewModel = binding.transferViewModel
                // Nothing is written when the view model, or its isLoading holder, is null.
                if (viewModel != null) {
                    val isLoading = viewModel.isLoading
                    if (isLoading != null) {
                        isLoading.k(checked)
                    }
                }
            }
            else -> {
                val binding: PaymentTransferBinding = this.binding
                val text = C3.e_2.k(binding.accountOwnerText)
                val viewModel = binding.transferViewModel
                if (viewModel != null) {
                    viewModel.accountOwner = text
                }
            }
        }
    }
}
