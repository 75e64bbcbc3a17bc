package com.telvonia.v2.embroidery.ui.confirm

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.safeLaunchIn
import compose.EmbroideryConfirmViewModel
import app.options.ChoiceOptions
import app.options.ChoiceAction
import app.options.PrimaryAction
import app.options.SecondaryAction
import app.options.AddToCartAction
import app.options.RenderAction

internal fun EmbroideryConfirmViewModel.handleAction(action: ChoiceAction) {
    when (action) {
        // trySend does not suspend. If the channel cannot take the value, the value is dropped.
        PrimaryAction -> eventChannel.trySend(ChoiceOptions.Primary)
        SecondaryAction -> eventChannel.trySend(ChoiceOptions.Secondary)
        // Each call launches a new collection in viewModelScope, so repeated actions start
        // repeated add-to-cart requests.
        AddToCartAction -> {
            priceUseCase
                .execute(
                    productId = arguments.embroideryCustomizeResult.productId,
                    embroideryData = arguments.embroideryCustomizeResult.embroideryData
                )
                .onEachResource(::onAddToCartOnEachResource)
                .safeLaunchIn(viewModelScope)

        }

        RenderAction -> {
            renderUseCase
                .execute(arguments.embroideryCustomizeResult)
                .onEachResource(::fetchRenderedEmbroideryOnEachResource)
                .safeLaunchIn(viewModelScope)
        }
    }
}
