package com.velvevex.telvonia

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

/**
 * The dialog after a registration whose phone is not verified yet: its button shows the cart info
 * bar again, which offers the verification.
 */
class ObserveDataChanges18Listener(private val activity: MainActivity) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        activity.updateBottomBarInfoVisibility()
    }
}
