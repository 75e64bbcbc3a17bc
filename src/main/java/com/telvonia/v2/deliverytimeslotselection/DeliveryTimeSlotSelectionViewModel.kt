/*
 * Drives a dialog for choosing a delivery, pickup or express time slot. It reads its launch
 * arguments from saved state, starts loading the slots as soon as it is created, and publishes
 * slot data and a load status as StateFlows for the UI to observe. Results for the caller, server
 * messages and errors travel as one-shot values through buffered channels. A chosen slot is either
 * returned to the caller right away or first saved through the use case and returned on success,
 * as the arguments decide. Loads and updates both turn each resource state into a status through
 * updateStatusViewState.
 */
package com.telvonia.v2.deliverytimeslotselection

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.deliveryslot.DeliveryTimeSlotDataSource
import app.checkout.deliveryslot.DeliveryTimeSlotSelectionStatusViewState
import app.checkout.deliveryslot.DeliveryTimeSlotSelectionViewState
import checkout.delivery.timeslot.DeliveryDateOfSlotItem
import checkout.delivery.timeslot.DeliveryTimeSlotItem
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult.Express
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledDelivery
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledPickup
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.CheckoutDeliveryTimeSlotMode
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.EmbroideryStatus
import checkout.delivery.timeslot.DeliveryTimeSlots
import app.checkout.state.Success
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.model.entities.BaseResponseMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class DeliveryTimeSlotSelectionViewModel @Inject constructor(
    val useCase: DeliveryTimeSlotSelectionUseCase,
    private val navigator: DeliveryTimeSlotSelectionNavigator,
    private val resourceProvider: DeliveryTimeSlotSelectionResourceProvider,
    private val dataSource: DeliveryTimeSlotDataSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read eagerly while the ViewModel is constructed. A missing key or a null value throws, so
     * the ViewModel cannot exist without arguments. Property initializers run in declaration
     * order, so this must stay above stateFlow and init, which both read it.
     */
    val arguments: DeliveryTimeSlotSelectionDialogArguments = run {
        if (!savedStateHandle.contains("deliveryTimeSlotSelectionArguments")) {
            throw IllegalArgumentException(
                "Required argument \"deliveryTimeSlotSelectionArguments\" is missing and does not have an android:defaultValue"
            )
        }
        // Checks the argument class itself, not the stored value, so it gives the same outcome on
        // every construction.
        if (!Parcelable::class.java.isAssignableFrom(DeliveryTimeSlotSelectionDialogArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(DeliveryTimeSlotSelectionDialogArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                DeliveryTimeSlotSelectionDialogArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<DeliveryTimeSlotSelectionDialogArguments>("deliveryTimeSlotSelectionArguments")
            ?: throw IllegalArgumentException(
                "Argument \"deliveryTimeSlotSelectionArguments\" is marked as non-null but was passed a null value"
            )
    }

    /**
     * Starts with no slots, no selected date and no location. isTimeSlotSelectable is taken from
     * the arguments once and never changed later in this class.
     */
    val stateFlow = MutableStateFlow(
        DeliveryTimeSlotSelectionViewState(
            isTimeSlotSelectable = arguments.isTimeSlotSelectable,
            checkoutDeliveryTimeSlots = null,
            selectedDate = null,
            deliveryLocationDescription = null
        )
    )
    val state = stateFlow.asStateFlow()

    /**
     * hasContent stays false until the first ContentStatus arrives.
     */
    private val statusFlow = MutableStateFlow(
        DeliveryTimeSlotSelectionStatusViewState(status = InitialStatus, hasContent = false)
    )
    val status = statusFlow.asStateFlow()

    /**
     * An unlimited buffered channel: trySend always succeeds and values wait until collected, and
     * each value reaches just one collector of resultFlow.
     */
    private val resultChannel = Channel<DeliveryTimeSlotSelectionDialogFragmentResult>(Channel.UNLIMITED)
    val resultFlow = resultChannel.receiveAsFlow()

    private val messageChannel = Channel<BaseResponseMessage>(Channel.UNLIMITED)
    val messageFlow = messageChannel.receiveAsFlow()

    private val errorChannel = Channel<ErrorData>(Channel.UNLIMITED)
    val errorFlow = errorChannel.receiveAsFlow()

    /**
     * Runs after every property initializer above, so arguments and all flows already exist. The
     * location is copied into state before the first fetch starts.
     */
    init {
        stateFlow.update {
            it.copy(deliveryLocationDescription = arguments.deliveryLocationDescription)
        }
        fetchCheckoutDeliveryTimeSlots()
    }

    // Keeps hasData once content has been shown at least once.
    private fun updateStatusViewState(status: EmbroideryStatus) = statusFlow.update {
        // For example, ContentStatus followed by ErrorResult leaves status as the error with
        // hasContent still true, so the UI can keep showing slots that were loaded earlier.
        DeliveryTimeSlotSelectionStatusViewState(
            status = status,
            hasContent = it.hasContent || status == ContentStatus
        )
    }

    /**
     * Builds a result for the given mode. Express carries only isSuccessful. Both scheduled modes
     * carry the slot code, date and time text, with orEmpty turning any null slot or date into an
     * empty string.
     */
    fun sendResult(
        deliveryTimeSlotMode: CheckoutDeliveryTimeSlotMode,
        deliveryTimeSlot: DeliveryTimeSlotItem?,
        selectedDate: DeliveryDateOfSlotItem?,
        isSuccessful: Boolean,
    ) {
        val result = when (deliveryTimeSlotMode) {
            CheckoutDeliveryTimeSlotMode.EXPRESS -> Express(isSuccessful)
            CheckoutDeliveryTimeSlotMode.SCHEDULED_DELIVERY -> {
                ScheduledDelivery(
                    selectedTimeSlotCode = deliveryTimeSlot?.code.orEmpty(),
                    selectedDateSlot = selectedDate?.dateOfSlots.orEmpty(),
                    selectedTimeSlot = deliveryTimeSlot?.timeSlotTime.orEmpty(),
                    shouldCloseDialog = isSuccessful
                )
            }
            CheckoutDeliveryTimeSlotMode.SCHEDULED_PICKUP -> {
                ScheduledPickup(
                    selectedTimeSlotCode = deliveryTimeSlot?.code.orEmpty(),
                    selectedDateSlot = selectedDate?.dateOfSlots.orEmpty(),
                    selectedTimeSlot = deliveryTimeSlot?.timeSlotTime.orEmpty(),
                    shouldCloseDialog = isSuccessful
                )
            }
        }
        // trySend never suspends. If nothing is collecting resultFlow at this moment, the result
        // waits in the buffer until it is collected.
        resultChannel.trySend(result)
    }

    // region Update State
    fun fetchCheckoutDeliveryTimeSlots() {
        // Each call starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared. A second call runs alongside any collection that is still active.
        useCase.fetchAndSetCheckoutDeliveryTimeSlotConditionally(arguments)
            .onEachResource<Any?>(onStatusChanged = { result ->
                val status = when (result) {
                    is Success -> {
                        // Assumes that a successful fetch always holds DeliveryTimeSlots. Any
                        // other type throws ClassCastException inside the collector.
                        val content = result.data as DeliveryTimeSlots
                        // Both checks must hold before an Express result with isSuccessful false
                        // is sent. The code then carries on and still puts the loaded slots into
                        // state.
                        if (useCase.isExpressDeliveryAutoSelected(arguments, content) &&
                            content.selectedTimeSlotType == DeliverySlotType.EXPRESS
                        ) {
                            val expressMode = CheckoutDeliveryTimeSlotMode.EXPRESS
                            sendResult(expressMode, null, null, false)
                        }
                        // Leaves only the first flagged date selected. For example, A(selected),
                        // B(selected), C becomes A(selected), B, C. Dates are matched by their
                        // dateOfSlots value, so an entry that shares that value with A also stays
                        // flagged.
                        val newDates = content.dateOfSlots
                        val newSelected = newDates?.firstOrNull { it.isSelected }
                        val newDatesWithSelected = newDates?.map {
                            it.copy(isSelected = it.dateOfSlots == newSelected?.dateOfSlots)
                        }
                        val newContent = content.copy(dateOfSlots = newDatesWithSelected)
                        // selectedDate is taken from the normalized list, so it agrees with the
                        // flags the UI shows.
                        stateFlow.update {
                            it.copy(
                                checkoutDeliveryTimeSlots = newContent,
                                selectedDate = newContent.dateOfSlots?.firstOrNull { it.isSelected }
                            )
                        }
                        ContentStatus
                    }
                    is Failure -> ErrorResult(result.errorData)
                    is LoadingState -> InitialStatus
                    else -> error("onEachResource result source is unknown")
                }
                updateStatusViewState(status)
            }).launchIn(viewModelScope)
    }
    // endregion

    fun setDeliveryTimeSlot(
        deliveryTimeSlotMode: CheckoutDeliveryTimeSlotMode,
        deliveryTimeSlot: DeliveryTimeSlotItem?,
    ) {
        // In this branch the slot is returned at once with isSuccessful true. There is no network
        // call and the status is not touched.
        if (arguments.shouldSetSelectedTimeSlot.not()) {
            sendResult(
                deliveryTimeSlotMode, deliveryTimeSlot, state.value.selectedDate, true
            )
        } else {
            // The caller hears back only on Success. The date sent is whatever
            // state.value.selectedDate holds when the response arrives, not the value it had when
            // this method was called.
            useCase.updateDeliveryTimeSlot(
                deliveryTimeSlotMode = deliveryTimeSlotMode,
                deliveryTimeSlot = deliveryTimeSlot?.code,
                storeId = arguments.orderStoreId,
                orderId = arguments.orderCode
            ).onEachResource<Any?>(onStatusChanged = { result ->
                val status = when (result) {
                    is Success -> {
                        sendResult(
                            deliveryTimeSlotMode, deliveryTimeSlot, state.value.selectedDate,
                            true
                        )
                        // A message is emitted only when the response carries one. Otherwise
                        // nothing is sent.
                        result.responseMessage?.let { messageChannel.trySend(it) }
                        ContentStatus
                    }
                    is Failure -> {
                        // The error is sent once for immediate display and is also stored in the
                        // status, so both one-shot observers and status observers see it.
                        errorChannel.trySend(result.errorData)
                        ErrorResult(result.errorData)
                    }
                    is LoadingState -> InitialStatus
                    else -> error("onEachResource result source is unknown")
                }
                updateStatusViewState(status)
            }).launchIn(viewModelScope)
        }
    }
}
