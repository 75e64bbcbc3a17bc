/*
 * Click listener for the dialog's save button that asks the dialog's view model to save the
 * pending favorite item.
 */
package com.velvevex.common.dialog.favorite

import android.view.View

class SaveFavoriteClickListener(
    private val fragment: FavoriteListDialogFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.saveFavoriteItem()
    }
}
