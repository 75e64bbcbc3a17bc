package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import kotlinx.coroutines.launch

/**
 * Launched in viewModelScope, not a fragment scope, so the delete-all is cancelled only when the
 * view model is cleared, not when this fragment goes away.
 */
class ConfirmAllDeleteListener(val cartFragment: CartFragment) : SelriViaDialogListener() {

    /**
     * Positive click on the delete-all verification dialog: deletes the whole cart
     * in the [CartViewModel] scope.
     */
    override fun onPositiveClick() {
        val cartViewModel = cartFragment.getViewModel()
        cartViewModel.viewModelScope.launch { onConfirmDeleteAll(cartViewModel) }
    }

}
