/*
 * Converts ShoppingBagEntity to and from a JSON object. Five string keys are required and may not
 * be null, while isCheck is an optional Boolean that may be null. fromJson reads the keys in any
 * order and throws on a missing or null required value. It uses a mask to choose between the plain
 * constructor and a cached reflective default-argument constructor. toJson writes all six keys in
 * a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingBagEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShoppingBagEntity>() {
  /**
   * Positions must match the when branches; isCheck is index 4, which is why its mask bit is 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ttl", "detail", "desc", "prc", "isCheck", "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isCheck")

  @Volatile
  private var constructorRef: Constructor<ShoppingBagEntity>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ShoppingBagEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppingBagEntity {
    var title: String? = null
    var detail: String? = null
    var desc: String? = null
    var price: String? = null
    var isCheck: Boolean? = null
    var info: String? = null
    // Stays -1 unless isCheck is read, so an absent isCheck leaves its default to the constructor.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "ttl", reader)
        }
        1 -> {
          detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
        }
        2 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
        }
        3 -> {
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "prc", reader)
        }
        4 -> {
          // A JSON null here is stored as null, not replaced by false, because the key counts as
          // present.
          isCheck = nullableBooleanAdapter.fromJson(reader)
          // Sets the mask to -1 with only bit 0x10 cleared, the one value the check below accepts.
          mask = 0xffffffef.toInt()
        }
        5 -> {
          info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
        }
      }
    }
    reader.endObject()
    // For example, input without isCheck leaves mask at -1, so the else branch runs and isCheck
    // gets its declared default of false.
    return if (mask == 0xffffffef.toInt()) {
      ShoppingBagEntity(
        title = title ?: throw Util.missingProperty("title", "ttl", reader),
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
        price = price ?: throw Util.missingProperty("price", "prc", reader),
        isCheck = isCheck,
        info = info ?: throw Util.missingProperty("info", "info", reader),
      )
    } else {
      // Looked up on first need and cached. The parameter list is the six fields followed by the
      // mask int and the marker type.
      val localConstructor: Constructor<ShoppingBagEntity> = this.constructorRef ?:
          ShoppingBagEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are still checked before the call, so a missing title throws in either
      // branch; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "ttl", reader),
          detail ?: throw Util.missingProperty("detail", "detail", reader),
          desc ?: throw Util.missingProperty("desc", "desc", reader),
          price ?: throw Util.missingProperty("price", "prc", reader),
          isCheck,
          info ?: throw Util.missingProperty("info", "info", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShoppingBagEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ttl")
    stringAdapter.toJson(writer, value.title)
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("prc")
    stringAdapter.toJson(writer, value.price)
    writer.name("isCheck")
    nullableBooleanAdapter.toJson(writer, value.isCheck)
    writer.name("info")
    stringAdapter.toJson(writer, value.info)
    writer.endObject()
  }
}
