/*
 * Converts ValidateCartEntity to and from JSON with three nullable adapters, one for each
 * property. fromJson records in a bit mask which keys it actually saw and then picks a
 * constructor. It uses the ordinary constructor when all three keys appeared, and otherwise a
 * reflective one that applies the Kotlin default for every absent property. toJson always writes
 * all three keys and emits null for a null value.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ValidateCartEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateCartEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "header",
      "infoTexts",
      "prdLst")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "header")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "infoTexts")

  private val nullableListOfValidateCartPrdLstEntityAdapter:
      JsonAdapter<List<ValidateCartPrdLstEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ValidateCartPrdLstEntity::class.java), emptySet(), "prdLst")

  /**
   * Caches the reflective constructor, which is looked up on the first read that has a missing key
   * and reused on later reads.
   */
  @Volatile
  private var constructorRef: Constructor<ValidateCartEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ValidateCartEntity)"

  public override fun fromJson(reader: JsonReader): ValidateCartEntity {
    var header: String? = null
    var infoTexts: List<String>? = null
    var prdLst: List<ValidateCartPrdLstEntity>? = null
    // The mask starts with every bit set. Bits 0, 1 and 2 are cleared when header, infoTexts and
    // prdLst are read, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          header = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0b1.inv()
        }
        1 -> {
          infoTexts = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0b10.inv()
        }
        2 -> {
          prdLst = nullableListOfValidateCartPrdLstEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0b100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its low three bits cleared, which means every key was present and no default
    // is needed.
    if (mask0 == -8) {
      return ValidateCartEntity(
          header = header,
          infoTexts = infoTexts,
          prdLst = prdLst
      )
    } else {
      val localConstructor = this.constructorRef ?:
          ValidateCartEntity::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit tells the constructor to replace that argument with its default. For example,
      // JSON with only "header" leaves mask0 at -2, so infoTexts and prdLst get their defaults.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          header,
          infoTexts,
          prdLst,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateCartEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("infoTexts")
    nullableListOfStringAdapter.toJson(writer, value_.infoTexts)
    writer.name("prdLst")
    nullableListOfValidateCartPrdLstEntityAdapter.toJson(writer, value_.prdLst)
    writer.endObject()
  }
}
