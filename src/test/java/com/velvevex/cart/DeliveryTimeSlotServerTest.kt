package com.velvevex.cart

import android.os.Parcel
import com.velvevex.repository.model.dto.SetTimeSlotsDto
import com.velvevex.repository.model.dto.TimeSlotDto
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.checkout.DeliveryTimeEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The delivery time slot job: the slots the server offers reach the app's entities, and the slot
 * the app sends is the one the server holds for the cart and shows on the delivery step.
 */
class DeliveryTimeSlotServerTest : LegacyShopFixture() {

    @Test
    fun chosenSlotIsWhatTheServerHolds() = runBlocking {
        add("P1001")
        val days = api.getCheckoutDeliveryTime(TimeSlotDto(store, false)).body()!!.data!!.dateOfSlots!!
        assertEquals(3, days.size)
        val slot = days[1].timeSlots!![2]
        assertEquals("15:00-18:00", slot.timeSlotTime)
        assertTrue(slot.available!!)

        val page = api.setDeliveryTime(SetTimeSlotsDto(store, slot.code!!, cartId = cartId)).body()!!.data!!
        assertEquals(slot.code, server.shop.carts[cartId]!!.timeSlot)
        assertEquals(days[1].dateOfSlots, page.timeSlot!!.timeSlotDate)
        assertEquals("15:00-18:00", api.checkDeliveryPage(StoreCartIdDto(store, cartId)).body()!!.data!!.timeSlot!!.timeSlotTime)
    }

    /**
     * The delivery time sheet gets the server's days as a Parcelable argument: the chosen day and
     * slot keep their selection through the hand-written DateOfSlot parcel code.
     */
    @Test
    fun chosenSlotStaysSelectedThroughTheSheetArguments() = runBlocking {
        add("P1002")
        val code = api.getCheckoutDeliveryTime(TimeSlotDto(store, false)).body()!!.data!!.dateOfSlots!![2].timeSlots!![0].code!!
        api.setDeliveryTime(SetTimeSlotsDto(store, code, cartId = cartId))
        val entity = api.getCheckoutDeliveryTime(TimeSlotDto(store, false)).body()!!.data!!

        val parcel = Parcel.obtain()
        entity.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = DeliveryTimeEntity.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(entity, copy)
        assertEquals(listOf(false, false, true), copy.dateOfSlots!!.map { it.isSelected })
        assertEquals(listOf(code), copy.dateOfSlots!!.flatMap { it.timeSlots!! }.filter { it.isSelected }.map { it.code })
        assertFalse(copy.dateOfSlots!![2].timeSlots!![1].isSelected)
    }
}
