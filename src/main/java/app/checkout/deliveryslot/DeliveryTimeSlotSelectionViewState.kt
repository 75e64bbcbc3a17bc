package app.checkout.deliveryslot

// import app.checkout.expressdelivery.LandeVelExpressDeliveryViewState
// import app.unavailable.ExpressUnavailableContent
// import app.unavailable.ExpressUnavailableProduct
import checkout.delivery.timeslot.DeliveryDateOfSlotItem
import checkout.delivery.timeslot.DeliveryTimeSlots
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType

data class DeliveryTimeSlotSelectionViewState(
    val isTimeSlotSelectable: Boolean,
    val checkoutDeliveryTimeSlots: DeliveryTimeSlots?,
    val selectedDate: DeliveryDateOfSlotItem?,
    val deliveryLocationDescription: String?,
) {

    // Kept out: a second copy of the express row, which the running sheet draws from the slots themselves
    // (DeliveryTimeSlotSelectionContent.kt, PageContentRenderer); its view state's ExpressDeliveryInfo exists
    // nowhere (see the README's Files left out):
    // /**
    //  * Returns null while checkoutDeliveryTimeSlots is null. Express delivery counts as available
    //  * only when the selected slot type is EXPRESS.
    //  */
    // fun toUiState(): LandeVelExpressDeliveryViewState? {
    //     return checkoutDeliveryTimeSlots?.let { deliveryTimeSlots ->
    //         val expressDeliverySlot = deliveryTimeSlots.expressDeliverySlot
    //         LandeVelExpressDeliveryViewState(
    //             pririVelSelectable = isTimeSlotSelectable,
    //             expressDeliverySlot = expressDeliverySlot,
    //             isExpressDeliveryAvailable = deliveryTimeSlots.selectedTimeSlotType == DeliverySlotType.EXPRESS,
    //             expressUnavailableContent = expressDeliverySlot.expressUnavailableEntries.run {
    //                 // An empty product list yields null, even when an unavailable message is
    //                 // present.
    //                 if (expressUnavailableProducts.isNotEmpty()) {
    //                     ExpressUnavailableContent(
    //                         expressUnavailableMessage,
    //                         expressUnavailableProducts.map {
    //                             ExpressUnavailableProduct(
    //                                 productImageUrl = it.imageUrl,
    //                                 productName = it.productName
    //                             )
    //                         }
    //                     )
    //                 } else {
    //                     null
    //                 }
    //             }
    //         )
    //     }
    // }
}
