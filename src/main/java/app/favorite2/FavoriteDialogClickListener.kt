package app.favorite2

import android.view.View
import app.ui.helpers3.UiHelpers
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment

/** Click handler of the favorite list dialog: action 0 opens the link screen, any other action dismisses the dialog. */
class FavoriteDialogClickListener(private val fragment: FavoriteListDialogFragment, private val action: Int) :
    View.OnClickListener {

    /**
     * Only action 0 navigates. Every other value, including negative ones, closes the dialog
     * without opening anything.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                UiHelpers.openLinkWithArgs(
                    fragment,
                    0,
                    null,
                    null
                )
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
