package app.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CargoEventBinding
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoEvent
import com.velvevex.telvonia.R

class TrackingEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until the tracking screen hands it the server's events (the list is laid out, and asks
     * for its count, as soon as the screen opens).
     */
    var events: List<CargoEvent> = emptyList()

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * i must be below events.size. The binding gets the event, its dirty bit 1 is set under lock,
     * and then it is rebound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val cargoEvent = events[position]
        val binding = (viewHolder as TrackingEventHolder).binding
        binding.cargoEvent = cargoEvent
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.notifyPropertyChanged(36)
        binding.executePendingBindings()
    }

    /**
     * The viewType is not used, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(viewGroup.getContext())
        val defaultFlags = CargoEventBinding.DEFAULT_FLAGS
        return TrackingEventHolder(
            DataBindingUtil.inflate<CargoEventBinding>(from, R.layout.item_tracking, viewGroup, false))
    }
}
