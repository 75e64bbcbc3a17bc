package app.brivarel

import com.velvevex.repository.model.entities.checkout.TimeSlotUi

/** The row of a market return or exchange that shows the chosen pick-up date and time. */
data class ReturnDateTime(val timeSlot: TimeSlotUi?)
