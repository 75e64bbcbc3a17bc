package com.velvevex.telvonia

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

/**
 * The error dialog of a failed start-up call: retry runs the start-up again.
 */
class ObserveDataChanges17Listener(private val activity: MainActivity) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        LoadDataCallback(activity.mainViewModel).invoke()
    }
}
