package com.telvonia.v2.embroidery.ui.customize

import runtime.BooleanLiveData

fun embroideryTextInputSync(
    embroideryTextInputSyncText: String,
    booleanLiveData: BooleanLiveData
) {
    val currentText = booleanLiveData.value as String?
    if (currentText != embroideryTextInputSyncText) {
        booleanLiveData.setValue(embroideryTextInputSyncText)
    }
}
