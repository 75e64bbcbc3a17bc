/*
 * Verification-dialog handler whose positive click sends the delete request for the list the
 * fragment is editing.
 */
package com.velvevex.common.dialog.favorite.add

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class DeleteFavoriteVerificationDialogListener(
    val fragment: FavoriteAddListFragment
) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        fragment.viewModel.sendDeleteRequest()
    }
}
