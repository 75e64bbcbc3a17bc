/*
 * Forwards each embroidery event from the customize screen to the view model's onEvent unchanged.
 */
package com.telvonia.v2.embroidery.ui.customize

import event.EmbroideryEvent

internal class EmbroideryCustomizeEventHandler(
    val viewModel: EmbroideryCustomizeViewModel
) : (EmbroideryEvent) -> Unit {

    override fun invoke(event: EmbroideryEvent) {
        viewModel.onEvent(event)
    }
}
