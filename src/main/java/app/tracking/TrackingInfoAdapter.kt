package app.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import app.ui.binding.CargoTrackingInfoBinding
import binding.BindingBase
import binding.BindingInflater
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingInfo
import recycler.BaseSearchState
import recycler.RecyclerAdapter

/**
 * items defaults to an empty list, so itemCount is 0 until a list is assigned.
 */
class TrackingInfoAdapter : RecyclerAdapter() {
    @JvmField
    var items: List<CargoTrackingInfo> = emptyList()

    override fun itemCount(): Int {
        return items.size
    }

    /**
     * i must be below items.size. The row's binding gets the entry, its dirty bit 1 is set under
     * lock, and then it is rebound.
     */
    override fun bindHolder(viewHolder: BaseSearchState, i: Int) {
        val trackingInfo = items[i]
        val binding = (viewHolder as TrackingInfoHolder).binding
        binding.trackingInfo = trackingInfo
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.notifyFieldChanged(36)
        binding.scheduleRebind()
        binding.runPendingBindings()
    }

    /**
     * The view type i is not used, so every row inflates the same layout.
     */
    override fun createHolder(viewGroup: ViewGroup, i: Int): BaseSearchState {
        val from = LayoutInflater.from(viewGroup.getContext())
        val defaultFlags = CargoTrackingInfoBinding.DEFAULT_FLAGS
        val dataBinderMapperImpl: DataBinderMapperImpl = BindingInflater.mapper
        return TrackingInfoHolder(
            BindingBase.inflateBinding(from, 2131558714, viewGroup, false, null) as CargoTrackingInfoBinding)
    }
}
