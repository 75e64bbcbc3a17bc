/*
 * A dialog listener for a store-save error: the positive click runs the supplied retry action, and
 * the negative click finishes the host activity.
 */
package com.telvonia.v2.home.ui

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class HomeFragmentShowSaveStoreErrorDialog1(
    private val retryAction: () -> Unit,
    private val fragment: HomeFragment
) : SelriViaDialogListener() {
    override fun onNegativeClick() {
        // Does nothing while the fragment is detached, because activity is then null.
        fragment.activity?.finish()
    }

    override fun onPositiveClick() {
        retryAction.invoke()
    }
}
