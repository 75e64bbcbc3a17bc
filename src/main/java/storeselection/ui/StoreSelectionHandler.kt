/*
 * Forwards clicks in the store list to the optional callbacks on StoreSelectionView, and does
 * nothing when the matching callback is null. Only item clicks pass data on, and the clicked views
 * are not used.
 */
package storeselection.ui

import android.view.View
import com.telvonia.uicomponents.storeselection.StoreSelectionView
import com.telvonia.uicomponents.storeselection.adapter.StoreSelectionItemViewState

class StoreSelectionHandler(private val storeSelectionView: StoreSelectionView) {
    fun onItemClicked(stateItem: StoreSelectionItemViewState) {
        storeSelectionView.onStoreItemClickListener?.invoke(stateItem)
    }

    fun onFavoriteClicked(clickedView: View) {
        storeSelectionView.onFavoriteIconClickListener?.invoke()
    }

    fun onNotificationClicked(clickedView: View) {
        storeSelectionView.onNotificationIconClickListener?.invoke()
    }
}
