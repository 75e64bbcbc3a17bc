/*
 * Holds a time slot row's binding, the adapter's cellType and the callback its click listener
 * calls.
 */
package app.brivarel

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TimeSlotBindingBase

class ReturnDateTimeViewHolder(
    val binding: TimeSlotBindingBase,
    val type: String,
    val onShowBottomDeliveryTimeFragment: () -> Unit,
) :
    RecyclerView.ViewHolder(binding.root) {}
