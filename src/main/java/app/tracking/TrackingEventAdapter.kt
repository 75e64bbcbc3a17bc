package app.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import app.ui.binding.CargoEventBinding
import binding.BindingBase
import binding.BindingInflater
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoEvent
import recycler.BaseSearchState
import recycler.RecyclerAdapter

class TrackingEventAdapter : RecyclerAdapter() {
    /**
     * itemCount throws UninitializedPropertyAccessException until events is assigned.
     * TrackingCallback assigns it only when cargoEvents is non-null.
     */
    lateinit var events: List<CargoEvent>

    override fun itemCount(): Int {
        return events.size
    }

    /**
     * i must be below events.size. The binding gets the event, its dirty bit 1 is set under lock,
     * and then it is rebound.
     */
    override fun bindHolder(viewHolder: BaseSearchState, i: Int) {
        val cargoEvent = events[i]
        val binding = (viewHolder as TrackingEventHolder).binding
        binding.cargoEvent = cargoEvent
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
        val defaultFlags = CargoEventBinding.DEFAULT_FLAGS
        val dataBinderMapperImpl: DataBinderMapperImpl = BindingInflater.mapper
        return TrackingEventHolder(
            BindingBase.inflateBinding(from, 2131558713, viewGroup, false, null) as CargoEventBinding)
    }
}
