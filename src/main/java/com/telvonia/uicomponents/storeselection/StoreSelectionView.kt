/*
 * Shows store items in a RecyclerView and forwards item, favorite-icon and notification-count taps
 * to nullable callback properties set by the host. The adapter is created lazily but is forced in
 * the constructor. Each setStoreItems call replaces the whole list and redraws every row.
 */
package com.telvonia.uicomponents.storeselection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.checkout.StoreSelectionAdapter
import utils.setOnClickAction
import com.telvonia.uicomponents.databinding.ViewStoreSelectionBinding
import com.telvonia.uicomponents.storeselection.adapter.StoreSelectionItemViewState
import views.inflateCustomView
import notification.NotificationCountViewState

class StoreSelectionView : FrameLayout {

    private val binding: ViewStoreSelectionBinding =
        inflateCustomView(this, ViewStoreSelectionBinding::inflate)
    private val itemsAdapterHolder: Lazy<StoreSelectionAdapter> =
        lazy(LazyThreadSafetyMode.NONE) {
            StoreSelectionAdapter()
        }
    var onStoreItemClickListener: ((StoreSelectionItemViewState) -> Unit)? = null
    var onFavoriteIconClickListener: (() -> Unit)? = null
    var onNotificationIconClickListener: (() -> Unit)? = null

    private val itemsAdapter: StoreSelectionAdapter
        get() = itemsAdapterHolder.value

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        itemsAdapter.apply {
            // The lambda reads onStoreItemClickListener at click time, so a listener assigned
            // after construction still receives the tapped item's view state.
            listener = { viewState ->
                onStoreItemClickListener?.invoke(viewState)
            }
        }
        binding.itemsRecycler.adapter = itemsAdapter
        binding.favoriteIcon.setOnClickAction {
            onFavoriteIconClickListener?.invoke()
        }
        binding.notificationCount.setOnClickAction {
            onNotificationIconClickListener?.invoke()
        }
    }

    fun setNotificationCountViewState(notificationCountViewState: NotificationCountViewState) {
        binding.notificationCount.setNotificationCountViewState(notificationCountViewState)
    }

    fun setStoreItems(items: List<StoreSelectionItemViewState>) {
        itemsAdapter.apply {
            // Clearing and then adding replaces the contents in place, and an empty list empties
            // the recycler. notifyDataSetChanged redraws all rows instead of animating individual
            // changes.
            this.items.apply {
                clear()
                addAll(items)
            }
            notifyDataSetChanged()
        }
    }
}
