package app.brivarel

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CancelReturnTextBindingBase

/** Holds one of the server's texts (info or warning) under the cancel/return list. */
class CancelAndReturnsTextsViewHolder(val binding: CancelReturnTextBindingBase) : RecyclerView.ViewHolder(binding.root)
