/*
 * Routes observer values of the favorite list screen by index. Loading state shows an overlay and
 * disables save, and errors go to the base fragment's handler. Save and delete responses show
 * their message and close the screen, and any other index moves the name field's cursor to its
 * end.
 */
package app.favorite.add

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.ui.binding2.FavoriteAddContentBinding
import numbers.orZero
import com.velvevex.common.base.TelvoniaBaseFragment
import com.velvevex.common.dialog.favorite.add.FavoriteAddListFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

/**
 * One class serves several observers, and index picks which one. value is cast to the type that slot
 * expects, so a mismatched index throws ClassCastException.
 */
class FavoriteAddListCallback(
    val fragment: FavoriteAddListFragment,
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val state = value as ViewState
                val binding = fragment.getBinding() as FavoriteAddContentBinding
                // A state that is neither LoadingState nor IdleState leaves the overlay and the
                // button unchanged.
                if (state is LoadingState) {
                    binding.includedBinding.rootLayout.visibility = View.VISIBLE
                    binding.saveButton.isEnabled = false
                } else if (state is IdleState) {
                    binding.includedBinding.rootLayout.visibility = View.GONE
                    binding.saveButton.isEnabled = true
                }
            }
            1 -> (fragment as TelvoniaBaseFragment<*>).handleError((value as ErrorData))
            // Indexes 2 and 3 run the same steps: the response message is shown first, then the
            // screen is closed.
            2 -> {
                val message = value as BaseResponseMessage
                fragment.showResponseMessage(message)
                fragment.activity?.onBackPressed()
            }
            3 -> {
                val message = value as BaseResponseMessage
                fragment.showResponseMessage(message)
                fragment.activity?.onBackPressed()
            }
            // Here the screen is closed before the message is shown, and then the shared flag is
            // set so other observers of isDeletedFavoriteListItem can react to the deletion.
            4 -> { // Delete
                val message = value as BaseResponseMessage
                fragment.activity?.onBackPressed()
                fragment.showResponseMessage(message)
                fragment.viewModel.sharedValues.isDeletedFavoriteListItem.value = true
            }
            else -> {
                // Placing the selection at the text length puts the cursor after the last
                // character of the name.
                val binding = fragment.getBinding() as FavoriteAddContentBinding
                val editText = binding.nameInput
                editText.setSelection(editText.text?.length.orZero())
            }
        }
    }

}
