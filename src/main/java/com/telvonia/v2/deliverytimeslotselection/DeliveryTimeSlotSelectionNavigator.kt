package com.telvonia.v2.deliverytimeslotselection

/** The time slot sheet's navigator; the sheet navigates through its NavController and calls nothing here. */
internal class DeliveryTimeSlotSelectionNavigator

/** The time slot sheet's texts; the sheet reads its texts from its resources and calls nothing here. */
internal class DeliveryTimeSlotSelectionResourceProvider
