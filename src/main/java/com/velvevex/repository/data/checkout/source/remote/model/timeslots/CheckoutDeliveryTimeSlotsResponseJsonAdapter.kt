/*
 * Converts CheckoutDeliveryTimeSlotsResponse to and from a JSON object with Moshi. The constructor
 * asks the given Moshi for one adapter per field type. fromJson and toJson hand each field's value
 * to those adapters, while this class handles the object's keys. While reading, a bit mask records
 * which keys appeared. If every key was seen, fromJson calls the constructor directly; otherwise
 * it calls a constructor found by reflection that fills the missing fields from their defaults,
 * and it caches that constructor for later calls.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutDeliveryTimeSlotsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryTimeSlotsResponse>() {

    /**
     * The position of a name in this list is the index that selectName returns, and the when
     * branches in fromJson rely on it: index 0 is dateOfSlots and index 9 is text. Reordering or
     * inserting a name here without renumbering those branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dateOfSlots",
        "firstAvailableTimeSlot",
        "expressDeliveryCode",
        "expressDeliveryFee",
        "expressDeliveryFeeFormattedValue",
        "expressDeliveryMinutes",
        "expressDeliveryMessage",
        "expressDeliveryStatus",
        "nonExpressEntries",
        "text"
    )

    /**
     * Reads and writes the whole slot-date array, taking element conversion from whichever adapter
     * this Moshi holds for CheckoutDeliveryDateOfSlotItemResponse.
     */
    private val listOfCheckoutDeliveryDateOfSlotItemResponseAdapter: JsonAdapter<List<CheckoutDeliveryDateOfSlotItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutDeliveryDateOfSlotItemResponse::class.java
            ),
            emptySet(),
            "dateOfSlotsResponse"
        )

    private val nullableCheckoutDeliveryFirstAvailableTimeSlotResponseAdapter: JsonAdapter<CheckoutDeliveryFirstAvailableTimeSlotResponse?> =
        moshi.adapter(
            CheckoutDeliveryFirstAvailableTimeSlotResponse::class.java,
            emptySet(),
            "firstAvailableTimeSlot"
        )

    /**
     * One adapter serves all seven String fields, because they share the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expressDeliveryCode")

    private val nullableCheckoutExpressUnavailableEntriesResponseAdapter: JsonAdapter<CheckoutExpressUnavailableEntriesResponse?> =
        moshi.adapter(
            CheckoutExpressUnavailableEntriesResponse::class.java,
            emptySet(),
            "expressUnavailableEntries"
        )

    @Volatile
    private var constructorRef: Constructor<CheckoutDeliveryTimeSlotsResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutDeliveryTimeSlotsResponse {
        var dateOfSlotsResponse: List<CheckoutDeliveryDateOfSlotItemResponse>? = null
        var firstAvailableTimeSlot: CheckoutDeliveryFirstAvailableTimeSlotResponse? = null
        var expressDeliveryCode: String? = null
        var expressDeliveryFee: String? = null
        var expressDeliveryFeeFormattedValue: String? = null
        var expressDeliveryMinutes: String? = null
        var expressDeliveryMessage: String? = null
        var expressDeliveryStatus: String? = null
        var expressUnavailableEntries: CheckoutExpressUnavailableEntriesResponse? = null
        var text: String? = null
        // Starts with all 32 bits set, and each key read clears its own bit: bit 0 for dateOfSlots
        // up to bit 9 for text. A key given as explicit null still clears its bit. A repeated key
        // just overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are skipped to move the reader on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dateOfSlotsResponse =
                        listOfCheckoutDeliveryDateOfSlotItemResponseAdapter.fromJson(reader)
                    mask = (mask and (0x00000001).inv())
                }
                1 -> {
                    firstAvailableTimeSlot =
                        nullableCheckoutDeliveryFirstAvailableTimeSlotResponseAdapter.fromJson(
                            reader
                        )
                    mask = (mask and (0x00000002).inv())
                }
                2 -> {
                    expressDeliveryCode = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x00000004).inv())
                }
                3 -> {
                    expressDeliveryFee = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x00000008).inv())
                }
                4 -> {
                    expressDeliveryFeeFormattedValue = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x00000010).inv())
                }
                5 -> {
                    expressDeliveryMinutes = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x00000020).inv())
                }
                6 -> {
                    expressDeliveryMessage = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x00000040).inv())
                }
                7 -> {
                    expressDeliveryStatus = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x00000080).inv())
                }
                8 -> {
                    expressUnavailableEntries =
                        nullableCheckoutExpressUnavailableEntriesResponseAdapter.fromJson(reader)
                    mask = (mask and (0x00000100).inv())
                }
                9 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x00000200).inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which means all ten keys were present.
        // Example: a body with only dateOfSlots and text leaves the mask at 0xfffffdfe, with bits
        // 1 to 8 still set, so the else branch runs.
        return if (mask == 0xfffffc00.toInt()) {
            CheckoutDeliveryTimeSlotsResponse(
                dateOfSlotsResponse = dateOfSlotsResponse,
                firstAvailableTimeSlot = firstAvailableTimeSlot,
                expressDeliveryCode = expressDeliveryCode,
                expressDeliveryFee = expressDeliveryFee,
                expressDeliveryFeeFormattedValue = expressDeliveryFeeFormattedValue,
                expressDeliveryMinutes = expressDeliveryMinutes,
                expressDeliveryMessage = expressDeliveryMessage,
                expressDeliveryStatus = expressDeliveryStatus,
                expressUnavailableEntries = expressUnavailableEntries,
                text = text
            )
        } else {
            // Looks up the constructor that takes the ten fields, an Int mask and a marker. A bit
            // still set in the mask tells that constructor to use the parameter's default instead
            // of the value passed in.
            val localConstructor: Constructor<CheckoutDeliveryTimeSlotsResponse> =
                constructorRef ?: CheckoutDeliveryTimeSlotsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    CheckoutDeliveryFirstAvailableTimeSlotResponse::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CheckoutExpressUnavailableEntriesResponse::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Passes the nulls held for unseen keys together with the mask, and null for the
            // trailing marker parameter. Every default in this class is null, so the result
            // matches what the direct call would give.
            localConstructor.newInstance(
                dateOfSlotsResponse,
                firstAvailableTimeSlot,
                expressDeliveryCode,
                expressDeliveryFee,
                expressDeliveryFeeFormattedValue,
                expressDeliveryMinutes,
                expressDeliveryMessage,
                expressDeliveryStatus,
                expressUnavailableEntries,
                text,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryTimeSlotsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field in declaration order under its JSON key, so dateOfSlotsResponse goes
        // out as dateOfSlots and expressUnavailableEntries as nonExpressEntries, matching the keys
        // fromJson reads. Null fields are passed to the field adapters too; whether they appear in
        // the output depends on how the writer handles nulls.
        writer.beginObject()
        writer.name("dateOfSlots")
        listOfCheckoutDeliveryDateOfSlotItemResponseAdapter.toJson(writer, value.dateOfSlotsResponse)
        writer.name("firstAvailableTimeSlot")
        nullableCheckoutDeliveryFirstAvailableTimeSlotResponseAdapter.toJson(
            writer,
            value.firstAvailableTimeSlot
        )
        writer.name("expressDeliveryCode")
        nullableStringAdapter.toJson(writer, value.expressDeliveryCode)
        writer.name("expressDeliveryFee")
        nullableStringAdapter.toJson(writer, value.expressDeliveryFee)
        writer.name("expressDeliveryFeeFormattedValue")
        nullableStringAdapter.toJson(writer, value.expressDeliveryFeeFormattedValue)
        writer.name("expressDeliveryMinutes")
        nullableStringAdapter.toJson(writer, value.expressDeliveryMinutes)
        writer.name("expressDeliveryMessage")
        nullableStringAdapter.toJson(writer, value.expressDeliveryMessage)
        writer.name("expressDeliveryStatus")
        nullableStringAdapter.toJson(writer, value.expressDeliveryStatus)
        writer.name("nonExpressEntries")
        nullableCheckoutExpressUnavailableEntriesResponseAdapter.toJson(
            writer,
            value.expressUnavailableEntries
        )
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * Names the adapter by its target type in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CheckoutDeliveryTimeSlotsResponse)"
}
