/*
 * Shows a list of CargoTrackingInfo rows. TrackingCallback gives one instance the sending info and
 * another the delivery info, then refreshes them.
 */
package app.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CargoTrackingInfoBinding
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingInfo
import com.velvevex.telvonia.R

class TrackingInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: List<CargoTrackingInfo> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 until items.size, as given by getItemCount.
        val trackingInfo = items[position]
        val binding = (viewHolder as TrackingInfoHolder).binding
        binding.trackingInfo = trackingInfo
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.notifyPropertyChanged(36)
        // Bindings run now, so a recycled row shows its new item at once rather than on the next
        // frame.
        binding.executePendingBindings()
    }

    /**
     * The viewType is not used, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(viewGroup.getContext())
        val defaultFlags = CargoTrackingInfoBinding.DEFAULT_FLAGS
        return TrackingInfoHolder(
            DataBindingUtil.inflate<CargoTrackingInfoBinding>(from, R.layout.item_tracking_info, viewGroup, false))
    }
}
