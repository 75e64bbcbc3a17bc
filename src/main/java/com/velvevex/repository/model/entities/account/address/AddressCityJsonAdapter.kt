/*
 * Converts AddressCity to and from a JSON object keyed "code" and "name". fromJson makes one pass
 * over the object's members, matching each key against a fixed option list and decoding its value
 * with a single shared nullable-string adapter. toJson writes both keys in the same fixed order.
 */
package com.velvevex.repository.model.entities.account.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressCityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressCity>() {
  /**
   * The position of each key here is the index selectName returns, so any reordering must match
   * the when branches in fromJson.
   */
  private val options: Options = Options.of(
      "code",
      "name",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "code",
  )

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddressCity").append(')') }

  public override fun fromJson(reader: JsonReader): AddressCity {
    reader.beginObject()
    var code: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      // A repeated key keeps its last value, and a missing key leaves its field null, so {} yields
      // AddressCity(null, null).
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressCity(
        code = code,
        name = name,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressCity?) {
    // A null top-level value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
