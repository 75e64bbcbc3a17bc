package com.velvevex.telvonia

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

/**
 * The no-connection dialog of the start-up: retry runs the start-up again.
 */
class HandleErrorListener(private val activity: MainActivity) : SelriViaDialogListener() {
    override fun onPositiveClick() {
        LoadDataCallback(activity.mainViewModel).invoke()
    }
}
