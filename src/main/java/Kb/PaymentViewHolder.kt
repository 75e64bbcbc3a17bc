package Kb

import app.checkout.binding.PaymentBinding
import recycler.BaseSearchState

/** A row of the order summary's lines (PaymentAdapter): a title and its value. */
class PaymentViewHolder(val binding: PaymentBinding) : BaseSearchState(binding.root)
