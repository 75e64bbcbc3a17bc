package com.telvonia.v2.embroidery.ui.customize

import uievent.EmbroideryCustomizeEvent

/**
 * Forwards every page event to the view model unchanged.
 */
internal class EmbroideryCustomizeEventHandler(
    val viewModel: EmbroideryCustomizeViewModel
) : (EmbroideryCustomizeEvent) -> Unit {

    override fun invoke(event: EmbroideryCustomizeEvent) {
        viewModel.onEvent(event)
    }
}
