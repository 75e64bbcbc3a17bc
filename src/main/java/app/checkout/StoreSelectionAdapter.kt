/*
 * Shows store choices in a RecyclerView by binding each StoreSelectionItemViewState to a row
 * inflated from ItemStoreSelectionBinding. Callers fill the public items list and set listener,
 * and a tap on a row sends that row's state to listener after a debounce. The selected row shows
 * its selection image and has its container disabled, so it cannot be chosen again.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.velvevex.core.extensions.DebounceAction
import com.telvonia.uicomponents.storeselection.adapter.StoreSelectionItemViewState

import databinding.ItemStoreSelectionBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

import kotlin.jvm.internal.Ref

class StoreSelectionAdapter : RecyclerView.Adapter<OrderStateViewModel>() {
    /**
     * Receives the tapped row's state, and while it is null taps do nothing.
     */
    var listener: ((StoreSelectionItemViewState) -> Unit)? = null
    /**
     * Backing list read by getItemCount and onBindViewHolder, so each bound position must fall
     * inside its bounds.
     */
    val items = ArrayList<StoreSelectionItemViewState>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OrderStateViewModel, position: Int) {
        val item = items[position]
        with(holder.data) {

            // A null isSelected counts as not selected, so only a row whose flag is exactly true
            // is disabled and stops taking clicks.
            storeItemContainer.isEnabled = item.isSelected != true
            val onStoreClick = { listener?.invoke(item) }
            // Each bind creates a new MainScope and job holder, so debounce state belongs to that
            // one binding and is not shared between rows.
            val scope = MainScope()
            val debounceJob = Ref.ObjectRef<Job?>()
            // clicks are debounced with a 300 ms window
            val debouncedClick = DebounceAction(debounceJob, scope, { _: View -> onStoreClick() }, 300L)
            storeItemContainer.setOnClickListener { debouncedClick(it) }
            // Shown only when isSelected is true, and hidden when it is false or null.
            storeSelectedImage.isVisible = item.isSelected == true
            // storeNameResId is a string resource id that is resolved through the row's own
            // context.
            title.text = root.context.getString(item.storeNameResId)
            storeLogoImage.setImageResource(item.storeImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStateViewModel {
        val binding = ItemStoreSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderStateViewModel(this, binding)
    }
}
