package app.checkout.installments

import androidx.recyclerview.widget.RecyclerView
import binding.ItemInstallmentPaymentBinding

/** One payment plan's row in an installment option. */
class InstallmentPaymentViewHolder(val binding: ItemInstallmentPaymentBinding) : RecyclerView.ViewHolder(binding.root)
