/*
 * Lets a no-argument action handler open the cart fragment's delete-all dialog.
 */
package com.velvevex.cart.ui

import functional.NoArgAction

class ShowDeleteAllDialogCallback(private val cartFragment: CartFragment) : NoArgAction {

    /**
     * Parameterless trigger that calls [CartFragment.showDeleteAllDialog].
     */
    override fun invoke() = cartFragment.showDeleteAllDialog()

}
