package com.telvonia.v2.embroidery.ui.customize

import androidx.compose.foundation.relocation.b_2
import coroutines.Delays
import coroutines.TaskScope
import app.compose.util.EmbroideryCustomizeViewState

suspend fun TaskScope.embroideryCustomizeContentEffect(
    viewState: EmbroideryCustomizeViewState,
    bringIntoViewRequester: b_2
) {
    // Does nothing unless the text is over its limit.
    if (!viewState.isTextOverLimit()) {
        return
    }
    // Waits 100 ms before asking the requester to bring the field into view.
    Delays.delayFor(
        100L
    )
    b_2.b(bringIntoViewRequester)
}
