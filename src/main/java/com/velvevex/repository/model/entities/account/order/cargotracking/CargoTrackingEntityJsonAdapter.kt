/*
 * Converts a CargoTrackingEntity to and from a JSON object with seven named fields, handing each
 * field's value to a Moshi adapter fetched once in the constructor. fromJson accepts the names in
 * any order and matches each one against options by index. It keeps the last value seen for each
 * name and skips unknown names. After the object closes, it requires deliveryInfo. toJson always
 * writes the seven names in one fixed order. Two adapters are shared between fields: the nullable
 * string-list adapter serves receiver and customerAddress, and the nullable string adapter serves
 * customerName and sender.
 */
package com.velvevex.repository.model.entities.account.order.cargotracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CargoTrackingEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CargoTrackingEntity>() {
  /**
   * Each name's position in this list is the case number selectName returns in fromJson, so
   * reordering the list would send values to the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cargoEvents", "deliveryInfo",
      "receiver", "customerName", "customerAddress", "sender", "sendingInfo")

  private val nullableListOfCargoEventAdapter: JsonAdapter<List<CargoEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CargoEvent::class.java), emptySet(),
      "cargoEvents")

  /**
   * This is the non-null list type, so a JSON null read through it for deliveryInfo is rejected by
   * the unexpectedNull check in fromJson.
   */
  private val listOfCargoTrackingInfoAdapter: JsonAdapter<List<CargoTrackingInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CargoTrackingInfo::class.java),
      emptySet(), "deliveryInfo")

  /**
   * The adapter is reused for customerAddress, although it was requested under the receiver name.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "receiver")

  /**
   * The adapter is also reused for sender.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerName")

  /**
   * It has the same element type as the deliveryInfo adapter but is declared nullable, so
   * sendingInfo may be absent or null.
   */
  private val nullableListOfCargoTrackingInfoAdapter: JsonAdapter<List<CargoTrackingInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CargoTrackingInfo::class.java),
      emptySet(), "sendingInfo")

  override fun toString(): String = "GeneratedJsonAdapter(CargoTrackingEntity)"

  /**
   * Every local starts as null, so optional fields missing from the input stay null, and a name
   * that appears twice keeps its later value.
   */
  override fun fromJson(reader: JsonReader): CargoTrackingEntity {
    var cargoEvents: List<CargoEvent>? = null
    var deliveryInfo: List<CargoTrackingInfo>? = null
    var receiver: List<String>? = null
    var customerName: String? = null
    var customerAddress: List<String>? = null
    var sender: String? = null
    var sendingInfo: List<CargoTrackingInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cargoEvents = nullableListOfCargoEventAdapter.fromJson(reader)
        // A present but null deliveryInfo fails here with unexpectedNull, while an absent one
        // fails only after the loop with missingProperty.
        1 -> deliveryInfo = listOfCargoTrackingInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryInfo", "deliveryInfo", reader)
        2 -> receiver = nullableListOfStringAdapter.fromJson(reader)
        3 -> customerName = nullableStringAdapter.fromJson(reader)
        4 -> customerAddress = nullableListOfStringAdapter.fromJson(reader)
        5 -> sender = nullableStringAdapter.fromJson(reader)
        6 -> sendingInfo = nullableListOfCargoTrackingInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"cargoEvents":[]} gets through the loop and then throws missingProperty for
    // deliveryInfo, while {"deliveryInfo":[]} builds an entity with every other field null.
    return CargoTrackingEntity(
        cargoEvents = cargoEvents,
        deliveryInfo = deliveryInfo ?: throw Util.missingProperty("deliveryInfo", "deliveryInfo",
            reader),
        receiver = receiver,
        customerName = customerName,
        customerAddress = customerAddress,
        sender = sender,
        sendingInfo = sendingInfo
    )
  }

  /**
   * Null is rejected outright, so callers that need to write null must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CargoTrackingEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still have their names written, and their values pass through the child
    // adapters, so whether they appear in the output depends on the writer's null handling.
    writer.beginObject()
    writer.name("cargoEvents")
    nullableListOfCargoEventAdapter.toJson(writer, value_.cargoEvents)
    writer.name("deliveryInfo")
    listOfCargoTrackingInfoAdapter.toJson(writer, value_.deliveryInfo)
    writer.name("receiver")
    nullableListOfStringAdapter.toJson(writer, value_.receiver)
    writer.name("customerName")
    nullableStringAdapter.toJson(writer, value_.customerName)
    writer.name("customerAddress")
    nullableListOfStringAdapter.toJson(writer, value_.customerAddress)
    writer.name("sender")
    nullableStringAdapter.toJson(writer, value_.sender)
    writer.name("sendingInfo")
    nullableListOfCargoTrackingInfoAdapter.toJson(writer, value_.sendingInfo)
    writer.endObject()
  }
}
