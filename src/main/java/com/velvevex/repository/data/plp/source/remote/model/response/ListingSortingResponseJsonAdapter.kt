/*
 * Converts JSON objects to ListingSortingResponse and back for Moshi. fromJson accepts the keys in
 * any order and clears one mask bit for each property it sees. When all three were seen it calls
 * the plain constructor. Otherwise it calls the Kotlin defaults constructor, found once by
 * reflection and cached in constructorRef. toJson always writes all three names.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingSortingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListingSortingResponse>() {
  /**
   * The position in this list is what selectName returns: 0 key, 1 name, 2 selected. Each
   * property's mask bit is 1 shl that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "selected")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "selected")

  @Volatile
  private var constructorRef: Constructor<ListingSortingResponse>? = null

  override fun fromJson(reader: JsonReader): ListingSortingResponse {
    var key: String? = null
    var name: String? = null
    var selected: Boolean? = null
    // All bits start set, meaning the default applies. Reading a property clears its bit, so a key
    // sent as JSON null still counts as present and passes null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            key = stringAdapter.fromJson(reader)
            mask = mask and 0x1.inv()
                }
        1 -> {
            name = stringAdapter.fromJson(reader)
            mask = mask and 0x2.inv()
                }
        2 -> {
            selected = booleanAdapter.fromJson(reader)
            mask = mask and 0x4.inv()
                }
        -1 -> {
            // selectName returns -1 for names not in options; the name and its whole value are
            // skipped.
            reader.skipName()
            reader.skipValue()
                }
      }
    }

    reader.endObject()
    // With all three bits cleared the mask equals 0xfffffff8. If only "key" arrived, the mask is
    // 0xfffffffe, and bits 1 and 2 make the defaults constructor give null to name and selected.
    if (mask == 0xfffffff8.toInt()) {
      // We found the canonical constructor's parameter types. Use it!
      return ListingSortingResponse(
        key,
        name,
        selected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: ListingSortingResponse::class.java.getDeclaredConstructor(
              
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        key,
        name,
        selected,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ListingSortingResponse?) {
    if (value_ == null) {
      // A null value throws here instead of writing JSON null; wrap this adapter with nullSafe()
      // for that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)

    writer.endObject()
  }

  /**
   * The capacity 44 is 21 + 22 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ListingSortingResponse").append(')') }
}
