package com.velvevex.common.dialog.sizedialog

import com.velvevex.core.base.viewmodel.BaseViewModel

/** The size table dialog's view model: the dialog only shows a web page, so there is nothing to load. */
class SizeDialogViewModel : BaseViewModel() {
    override suspend fun loadData() {
    }
}
