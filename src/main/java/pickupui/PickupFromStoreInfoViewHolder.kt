package pickupui

import androidx.recyclerview.widget.RecyclerView
import binding.ConstraintTextViewBinding

/** An info text row of the store pickup page. */
class PickupFromStoreInfoViewHolder(val binding: ConstraintTextViewBinding) : RecyclerView.ViewHolder(binding.root)
