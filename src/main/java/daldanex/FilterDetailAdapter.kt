package daldanex

import androidx.recyclerview.widget.RecyclerView
import app.checkout.binding.DaldaNexItemBinding

/** A gift card or cheque summary row of [DaldaNexAdapter], with its adapter and binding. */
class FilterDetailAdapter(val adapter: DaldaNexAdapter, val binding: DaldaNexItemBinding) : RecyclerView.ViewHolder(binding.root)
