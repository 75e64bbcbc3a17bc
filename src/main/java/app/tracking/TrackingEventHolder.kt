package app.tracking

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CargoEventBinding

/** A row of TrackingEventAdapter: its binding, whose root is the row's view. */
class TrackingEventHolder(val binding: CargoEventBinding) : RecyclerView.ViewHolder(binding.root)
