/*
 * Carries the header's inputs; the delivery date shows only when its flag is set and the store
 * text is non-empty, and the size line only for size variants.
 */
package app.pdp.pickupfromstore

import app.model.pickup.PickupInfoForStore
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType

data class PickupHeaderViewState(
    val selectedVariantItem: VariantItem?,
    val pickupInfoForStore: PickupInfoForStore?,
    val shouldEstimatedDeliveryDateTextVisible: Boolean,
    val productHeaderInfo: ProductHeaderInfo,
    val variantType: VariantType,
    val sizeVariants: List<VariantItem>?,
)
