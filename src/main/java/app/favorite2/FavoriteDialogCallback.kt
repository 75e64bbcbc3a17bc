/*
 * Routes each observed value to the favorite list dialog, and the constructor's action code
 * decides how the value is cast and what the dialog does with it. Codes 0 to 5 each expect one
 * type: a view state, a wishlist list, error data, a string, or a response message. Any other code
 * ignores the value, checks the shared added-item flag instead, refreshes the view model once and
 * clears the flag. A value of the wrong type makes the cast throw, so each instance must observe a
 * source of the matching type.
 */
package app.favorite2

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import functions.Callback
import app.ui.binding2.ListBinding
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.Wishlists

/** Observer callback of the favorite list dialog; [action] selects which update it handles. */
class FavoriteDialogCallback(private val fragment: FavoriteListDialogFragment, private val action: Int) : Callback {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Only loading and idle states change the UI; any other view state has no effect.
                val state = value as ViewState
                if (state is LoadingState) {
                    with(fragment) {
                        (binding as ListBinding).apply {
                            // While loading, the second layout is shown and the button stays
                            // disabled until an idle state arrives.
                            secondLayout.visibility = View.VISIBLE
                            button.isEnabled = false
                        }
                    }
                } else if (state is IdleState) {
                    (fragment.binding as ListBinding).apply {
                        secondLayout.visibility = View.GONE
                        button.isEnabled = true
                    }
                }
            }
            1 -> {
                val list = value as List<Wishlists>?
                if (list != null) fragment.viewModel.wishlists = list
                fragment.showFavoriteLists(list)
            }
            2 -> {
                val error = value as ErrorData
                fragment.handleError(error)
            }
            3 -> {
                val message = value as String?
                fragment.showShortToast(message)
            }
            4 -> {
                val message = value as BaseResponseMessage?
                fragment.showLongToast(message?.content)
            }
            5 -> {
                val message = value as BaseResponseMessage?
                fragment.sharedValues.isAddedFavoriItemInList
                    .apply { this.value = (this.value as MutableList<Any?>?)?.apply { add(fragment.viewModel.favoriteItemLiveData.value) } as MutableList<String>? }
                fragment.showResponseMessage(message)
                fragment.dismiss()
            }
            else -> {
                val status = value as Boolean?
                with(fragment.viewModel.sharedValues.isAddedFavoriteListItem) {
                    // Refreshes only while the flag is true, and resetting it to false stops later
                    // callbacks from refreshing again.
                    if (this.value == true) {
                        fragment.viewModel.refresh()
                        this.value = false
                    }
                }
            }
        }
    }

}
