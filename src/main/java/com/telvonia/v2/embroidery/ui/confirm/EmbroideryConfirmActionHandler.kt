/*
 * Dispatches confirm-screen actions on the view model. Choice actions push a one-shot event into
 * eventChannel, which the dialog turns into dismissal. Add to cart and render start flows in
 * viewModelScope, and their emissions go to the resource handlers.
 */
package com.telvonia.v2.embroidery.ui.confirm

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.safeLaunchIn
import kotlinx.coroutines.flow.onEach
import compose.EmbroideryConfirmViewModel
import app.options.ChoiceOptions
import app.options.ChoiceAction
import app.options.PrimaryAction
import app.options.SecondaryAction
import app.options.AddToCartAction
import app.options.RenderAction

internal fun EmbroideryConfirmViewModel.handleAction(action: ChoiceAction) {
    when (action) {
        // trySend does not suspend, so if the channel cannot accept the event, it is dropped.
        PrimaryAction -> eventChannel.trySend(ChoiceOptions.primary)
        SecondaryAction -> eventChannel.trySend(ChoiceOptions.secondary)
        // Both inputs come from the navigation arguments, so the cart request matches what was
        // confirmed.
        AddToCartAction -> {
            priceUseCase
                .execute(
                    productId = arguments.embroideryCustomizeResult.productId,
                    embroideryData = arguments.embroideryCustomizeResult.embroideryData
                )
                .onEach(OnAddToCartOnEachResource(this))
                .safeLaunchIn(viewModelScope)

        }

        // The dialog's retry button also sends this action, so a failed render is requested again.
        RenderAction -> {
            renderUseCase
                .execute(arguments.embroideryCustomizeResult)
                .onEach(FetchRenderedEmbroideryOnEachResource(this))
                .safeLaunchIn(viewModelScope)
        }
    }
}
