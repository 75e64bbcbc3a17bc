package payment

import androidx.recyclerview.widget.RecyclerView
import app.checkout.binding.PaymentDescriptionBinding

/** A payment description row of [PaymentDescriptionAdapter]. */
class PaymentDescriptionHolder(val binding: PaymentDescriptionBinding) : RecyclerView.ViewHolder(binding.root)
