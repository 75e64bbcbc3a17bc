/*
 * Shows the estimated shipment and pickup dates as HTML text and shows or hides a pickup group
 * based on whether pickup is available. A tap on the pickup card is forwarded to
 * onPickupFromStoreClicked.
 */
package com.telvonia.v2.pdp.ui.storedeliverypreferences

import app.common3.HtmlBindings
import utils.setOnClickAction
import views.inflateCustomView
import app.storedelivery.StoreDeliveryPreferencesViewState
import binding.ViewProductDetailStoreDeliveryPreferencesBinding
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class ProductDetailStoreDeliveryInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewProductDetailStoreDeliveryPreferencesBinding::inflate)

    var onPickupFromStoreClicked: (() -> Unit)? = null

    init {
        // The handler is attached once at construction and reads the callback only when tapped, so
        // the callback can be assigned or replaced later.
        binding.cardViewPickupFromStore.setOnClickAction {
            onPickupFromStoreClicked?.invoke()
        }
    }

    /**
     * A null state leaves the texts and the group's visibility as they were.
     */
    fun setViewState(storeDeliveryPreferencesViewState: StoreDeliveryPreferencesViewState?) {
        storeDeliveryPreferencesViewState?.let {
            HtmlBindings.setHtmlText(binding.textViewShipmentDateText, storeDeliveryPreferencesViewState.estimatedShipmentDateText)
            HtmlBindings.setHtmlText(binding.textViewEstimatedPickupDateText, storeDeliveryPreferencesViewState.estimatedPickupDateText)
            // Both date texts are set even when pickup is unavailable; only the group's visibility
            // depends on this flag.
            binding.group.isVisible = storeDeliveryPreferencesViewState.isAvailablePickup
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
