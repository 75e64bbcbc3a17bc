package app.tracking

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CargoTrackingInfoBinding

/** A row of TrackingInfoAdapter: its binding, whose root is the row's view. */
class TrackingInfoHolder(val binding: CargoTrackingInfoBinding) : RecyclerView.ViewHolder(binding.root)
