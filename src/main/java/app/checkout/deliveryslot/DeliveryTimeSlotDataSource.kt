/*
 * Fetches the checkout's delivery time slots and sets the chosen one, each as a cold flow that
 * sends nothing until collected and runs on the IO dispatcher. Both requests use the given store
 * id or, when it is null, the selected store's id, which becomes an empty string when there is
 * none. Both also send the selected cart id. asResource(saveCall = true) wraps each call. For the
 * fetch only, mapData hands the raw response to map and wraps the resulting DeliveryTimeSlots in
 * Success.
 */
package app.checkout.deliveryslot

import app.checkout.state.Result
import app.checkout.state.Success
import checkout.delivery.timeslot.ClosestDeliverySlot
import checkout.delivery.timeslot.DeliveryDateOfSlotItem
import checkout.delivery.timeslot.DeliveryTimeSlotItem
import checkout.delivery.timeslot.DeliveryTimeSlots
import checkout.delivery.timeslot.ExpressDeliverySlot
import checkout.delivery.timeslot.ExpressUnavailableEntries
import checkout.delivery.timeslot.ExpressUnavailableProduct
import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.checkout.source.remote.CheckoutApiService
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutDeliveryTimeSlotsRequest
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutDeliveryTimeSlotsResponse
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutSetDeliveryTimeSlotRequest
import com.velvevex.repository.data.mapData
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.CheckoutDeliveryTimeSlotMode
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.ExpressStatus
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The checkout's delivery time slots (payment/v2/timeSlots) and the chosen one (bottom/v1/setTimeSlot)
 * for the selected store's cart; an order's store, when given, takes the place of the selected store.
 */
class DeliveryTimeSlotDataSource(
    private val apiService: CheckoutApiService,
    private val storeUseCase: StoreUseCase
) {

    /**
     * Here the cart id goes as it is, possibly null, while setTimeSlot turns a null cart id into
     * an empty string.
     */
    fun fetchTimeSlots(isPickup: Boolean, countyCode: String?, storeId: String?): Flow<Result> =
        flow {
            emit(apiService.fetchDeliveryTimeSlots(CheckoutDeliveryTimeSlotsRequest(
                storeId ?: storeUseCase.getSelectedStoreId().orEmpty(), isPickup, storeUseCase.getSelectedCartId(), countyCode)))
        }.asResource(saveCall = true).mapData { Success(map(it as CheckoutDeliveryTimeSlotsResponse)) }.flowOn(Dispatchers.IO)

    /**
     * The mode is sent as its enum constant's name, and timeSlotId and orderCode go as given,
     * nulls included. The reply is not mapped, so collectors receive it as asResource yields it.
     */
    fun setTimeSlot(mode: CheckoutDeliveryTimeSlotMode, timeSlotId: String?, storeId: String?, orderCode: String?): Flow<Result> =
        flow {
            emit(apiService.setDeliveryTimeSlot(CheckoutSetDeliveryTimeSlotRequest(
                storeId ?: storeUseCase.getSelectedStoreId().orEmpty(), storeUseCase.getSelectedCartId().orEmpty(), mode.name, timeSlotId, orderCode)))
        }.asResource(saveCall = true).flowOn(Dispatchers.IO)

    private fun map(response: CheckoutDeliveryTimeSlotsResponse): DeliveryTimeSlots {
        // A null date list stays null rather than empty, while each date's null slot list becomes
        // an empty one.
        val dates = response.dateOfSlotsResponse?.map { date ->
            DeliveryDateOfSlotItem(date.dateOfSlots, date.isSelected, date.dayOfWeek, date.shortFormattedDate,
                date.timeSlotsResponse.orEmpty().map {
                    // A slot counts as available or selected only when its flag is true, so null
                    // reads as false. With a null text, the label falls back to the slot time, so
                    // a time T with no text shows T.
                    DeliveryTimeSlotItem(it.timeSlotTime.orEmpty(), it.available == true, it.code, it.status, it.isSelected == true, it.text ?: it.timeSlotTime.orEmpty())
                })
        }
        // The express status is matched to an ExpressStatus constant by exact name, and a null or
        // unknown status becomes PASSIVE. Its other text fields turn null into empty strings.
        val express = ExpressDeliverySlot(
            ExpressStatus.entries.firstOrNull { it.name == response.expressDeliveryStatus } ?: ExpressStatus.PASSIVE,
            response.expressDeliveryMinutes.orEmpty(), response.expressDeliveryMessage.orEmpty(),
            response.expressDeliveryFeeFormattedValue.orEmpty(), response.expressDeliveryCode.orEmpty(),
            ExpressUnavailableEntries(response.expressUnavailableEntries?.expressUnavailableProducts.orEmpty().map {
                ExpressUnavailableProduct(it.productId.orEmpty(), it.imageUrl.orEmpty(), it.productName.orEmpty())
            }, response.text.orEmpty())
        )
        // The closest slot is built only when the response has one. Its time reads start-end with
        // blanks for missing parts, so a missing end time gives "09:00-".
        val closest = response.firstAvailableTimeSlot?.let { ClosestDeliverySlot(it.dayOfWeek.orEmpty(), "${it.startTime.orEmpty()}-${it.endTime.orEmpty()}") }
        // Only the first date marked selected is taken. With no dates, or none selected, this is
        // null and the type below stays null.
        val selectedDate = dates?.firstOrNull { it.isSelected }
        // A selected time on the selected date makes the type SCHEDULED; otherwise none is chosen yet.
        val type = if (selectedDate?.timeSlots?.any { it.isSelected } == true) DeliverySlotType.SCHEDULED else null
        return DeliveryTimeSlots(dates, selectedDate, closest, express, type, response.text)
    }
}
