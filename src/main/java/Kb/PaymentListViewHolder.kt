package Kb

import app.checkout.binding.PaymentBinding
import recycler.BaseSearchState

/** A row of the order's payments (PaymentListAdapter): a title and its value. */
class PaymentListViewHolder(val binding: PaymentBinding) : BaseSearchState(binding.root)
