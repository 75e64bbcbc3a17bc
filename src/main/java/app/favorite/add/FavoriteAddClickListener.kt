/*
 * Click handler whose index picks the action: 0 leaves the screen, and any other index opens a
 * confirmation dialog before the edited wishlist is deleted.
 */
package app.favorite.add

import android.view.View
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.favorite.add.FavoriteAddListFragment
import app.core2.CoreHelper
import com.velvevex.R
import com.velvevex.common.dialog.favorite.add.DeleteFavoriteVerificationDialogListener

class FavoriteAddClickListener(
    val fragment: FavoriteAddListFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                // The warning text is formatted with the wishlist name; a null name is printed as
                // null by String.format.
                val msg =
                    fragment.getString(R.string.delete_wishlist_warning_message)
                        .format(fragment.viewModel.editedWishlist?.name)
                val title = fragment.getString(R.string.delete_wishlist_warning)
                val btnMessage = fragment.getString(R.string.delete_no)
                // DeleteFavoriteVerificationDialogListener receives the user's choice, and the
                // class name string serves as the fragment tag.
                CoreHelper.newSelriViaDialog(
                    msg,
                    title,
                    btnMessage,
                    listener = DeleteFavoriteVerificationDialogListener(fragment)
                ).show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())

            }
        }
    }

}
