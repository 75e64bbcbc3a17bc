/*
 * Reads and writes LastOrderEntity JSON with Moshi, using separate adapters for the required
 * orderId, the nullable title and the list of ProductItemEntity. Because title has a default
 * value, fromJson builds the object through the Kotlin synthetic defaults constructor, which is
 * found by reflection and then cached. A missing or null required field raises a Moshi error that
 * names both the property and the JSON key.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LastOrderEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastOrderEntity>() {

  /**
   * Keeps the reflected constructor across calls. If two threads race, each simply looks it up
   * again and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LastOrderEntity>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "title",
      "lastOrderItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfProductItemEntityAdapter: JsonAdapter<List<ProductItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemEntity::class.java),
      emptySet(), "lastOrderItems")

  override fun toString(): String = "GeneratedJsonAdapter(LastOrderEntity)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LastOrderEntity {
    var orderId: String? = null
    var title: String? = null
    var lastOrderItems: List<ProductItemEntity>? = null
    // Bits left set mark parameters that take their default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, the position of title, so the constructor uses the value read here even
          // when it is null. For example, -1 becomes -3. If title never appears, the mask stays -1
          // and title gets its default null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> lastOrderItems = listOfProductItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastOrderItems", "lastOrderItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<LastOrderEntity> = this.constructorRef ?:
        LastOrderEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        title,
        lastOrderItems ?: throw Util.missingProperty("lastOrderItems", "lastOrderItems", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: LastOrderEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("lastOrderItems")
    listOfProductItemEntityAdapter.toJson(writer, value.lastOrderItems)

    writer.endObject()
  }
}
