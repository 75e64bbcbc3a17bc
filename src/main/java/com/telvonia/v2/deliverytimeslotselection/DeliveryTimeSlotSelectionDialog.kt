/*
 * Shows a bottom-sheet dialog for choosing a delivery time slot, driven by
 * DeliveryTimeSlotSelectionViewModel. When the view is created, the dialog starts collecting the
 * view model's result, message and error flows, then expands the sheet. The Compose content
 * observes status and state, maps status to a loading, content or retry screen, and blocks
 * dismissal while status is InitialStatus. User choices go back to the view model either through
 * setDeliveryTimeSlot or as a direct update of its stateFlow, and all three navigation callbacks
 * pop the back stack.
 */
package com.telvonia.v2.deliverytimeslotselection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.rememberContentState
import com.velvevex.common.v2.composestatelayout.toState
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.CheckoutDeliveryTimeSlotMode
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.deliveryslot.DeliveryTimeSlotCallback
import kotlinx.coroutines.flow.update
import app.checkout.state.InitialStatus
import theme.ContentHost
import com.velvevex.telvonia.R

@AndroidEntryPoint
class DeliveryTimeSlotSelectionDialog :
    Hilt_DeliveryTimeSlotSelectionDialog() {

    // ViewModel binding
    private val viewModel: DeliveryTimeSlotSelectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchAndRepeatWithViewLifecycle {
            // Each of the three flows gets its own DeliveryTimeSlotCallback, built from this
            // dialog and a distinct integer (0, 1 or 2), so one callback type handles result,
            // message and error events; each collection runs through
            // launchAndRepeatWithViewLifecycle.
            viewModel.resultFlow.collect(
                    DeliveryTimeSlotCallback(
                        this@DeliveryTimeSlotSelectionDialog, 0
                    )
            )
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.messageFlow.collect(
                    DeliveryTimeSlotCallback(
                        this@DeliveryTimeSlotSelectionDialog, 1
                    )
            )
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.errorFlow.collect(
                    DeliveryTimeSlotCallback(
                        this@DeliveryTimeSlotSelectionDialog, 2
                    )
            )
        }

        // The sheet opens fully expanded; if bottomSheetBehavior is null, nothing changes.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun PageContent() {
        val status = viewModel.status.collectAsStateWithLifecycle()
        val state = viewModel.state.collectAsStateWithLifecycle()
        // stateLayout is remembered, so the state assigned in the effect below survives
        // recompositions and is what PageContentRenderer draws.
        val stateLayout = rememberContentState()

        // Durum değiştiğinde ekran durumu ve diyaloğun kapatılabilirliği güncellenir.
        LaunchedEffect(status.value) {
            val pageStatus = status.value
            val context = requireContext()
            // Loading maps to a loader without text and content maps to the content screen; an
            // error maps to an info view built from the error's string resource plus a retry
            // button label.
            stateLayout.state = pageStatus.status.toState(
                loadingMapper = { State.Loading(null) },
                contentMapper = { State.Content },
                errorMapper = { State.Info(InfoModel(description = context.getString(it.errorData.messageRes), buttonText = context.getString(R.string.delivery_time_slot_retry))) }
            )

            // Example: while status is InitialStatus this is false, so the back key, outside taps
            // and dragging cannot close the sheet; any other status re-enables all three.
            val isCancelable = status.value.status != InitialStatus

            dialog?.apply {
                setCancelable(isCancelable)
                setCanceledOnTouchOutside(isCancelable)
            }

            bottomSheetBehavior?.isDraggable = isCancelable
        }

        ContentHost {
            // Pickup arguments select SCHEDULED_PICKUP, otherwise SCHEDULED_DELIVERY; the express
            // option instead sends EXPRESS mode with a null slot.
            PageContentRenderer(stateLayout, state,
                onSelectDeliveryTimeSlot = { timeSlot ->
                    // Pickup bilgisine göre ilgili mode bilgisini belirler.
                    val deliveryTimeSlotMode = if (viewModel.useCase.isPickup(viewModel.arguments)) CheckoutDeliveryTimeSlotMode.SCHEDULED_PICKUP else CheckoutDeliveryTimeSlotMode.SCHEDULED_DELIVERY
                    viewModel.setDeliveryTimeSlot(deliveryTimeSlotMode, timeSlot)
                },
                onSelectDateOfSlot = { dateOfSlot ->
                    // Seçilen tarihi işaretler ve ilk seçili tarihi seçim olarak atar.
                    viewModel.stateFlow.update { state ->
                        val slots = state.checkoutDeliveryTimeSlots?.dateOfSlots?.map { it.copy(isSelected = it.dateOfSlots == dateOfSlot.dateOfSlots) } ?: emptyList()
                        // Example: with dates A, B and C and A selected, tapping B gives flags
                        // false, true, false and selectedDate B. If checkoutDeliveryTimeSlots is
                        // null, the list is empty, the copy stays null and selectedDate becomes
                        // null. This writes to stateFlow directly, not through a view model
                        // method.
                        state.copy(
                            checkoutDeliveryTimeSlots = state.checkoutDeliveryTimeSlots?.copy(dateOfSlots = slots),
                            selectedDate = slots.firstOrNull { it.isSelected }
                        )
                    }
                },
                onSelectExpressDeliveryTimeSlot = {viewModel.setDeliveryTimeSlot(CheckoutDeliveryTimeSlotMode.EXPRESS, null)},
                onNavigateBackOnConfirm = { findNavController().popBackStack() },
                onNavigateBackOnCancel = { findNavController().popBackStack() },
                onNavigateBackOnDismiss = { findNavController().popBackStack() },
                onFetchDeliveryTimeSlots = { viewModel.fetchCheckoutDeliveryTimeSlots() },)
        }
    }

    /**
     * Overrides the inherited screenName with a fixed value.
     */
    override val screenName: String = "Teslimat Zamanı Seçme Ekranı"
}
