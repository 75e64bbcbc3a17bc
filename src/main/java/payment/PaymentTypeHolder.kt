package payment

import androidx.recyclerview.widget.RecyclerView
import app.checkout.binding.PaymentTypeBinding

/** A payment type's row: the card with its icon and title. */
class PaymentTypeHolder(val binding: PaymentTypeBinding) : RecyclerView.ViewHolder(binding.root)
