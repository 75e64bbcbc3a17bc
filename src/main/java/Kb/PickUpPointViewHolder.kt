package Kb

import app.checkout.binding.PickUpPointDetailBinding
import recycler.BaseSearchState

/** A pick-up point's row (PickUpPointAdapter): its name, address and phone. */
class PickUpPointViewHolder(val binding: PickUpPointDetailBinding) : BaseSearchState(binding.root)
