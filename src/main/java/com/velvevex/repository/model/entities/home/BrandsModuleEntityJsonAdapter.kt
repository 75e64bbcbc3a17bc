/*
 * Reads and writes a brands module object. tpDt becomes typeData through the BrandsEntity adapter,
 * and mdName is handled as a nullable string. typeData is required on input, but mdName is applied
 * to the built object after construction and only when its key appears. Writing emits tpDt and
 * then mdName.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
public class BrandsModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandsModuleEntity>() {
  /**
   * Branch 0 of the when below matches tpDt and branch 1 matches mdName, so this order must not
   * change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

  private val brandsEntityAdapter: JsonAdapter<BrandsEntity> =
      moshi.adapter(BrandsEntity::class.java, emptySet(), "typeData")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mdName")

  public override fun toString(): String = "GeneratedJsonAdapter(BrandsModuleEntity)"

  public override fun fromJson(reader: JsonReader): BrandsModuleEntity {
    var typeData: BrandsEntity? = null
    var mdName: String? = null
    // Records whether the mdName key appeared, so that an explicit JSON null can be told apart
    // from an absent key.
    var mdName_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing tpDt is caught after the loop, while an explicit null fails here.
        0 -> typeData = brandsEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("typeData", "tpDt", reader)
        1 -> {
          mdName = nullableStringAdapter.fromJson(reader)
          mdName_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = BrandsModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    )
    return result.apply {
      // With no mdName key, the value the new object already holds is kept, and with "mdName":
      // null it is overwritten with null.
      this.mdName = if (mdName_set) mdName else this.mdName
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BrandsModuleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tpDt")
    brandsEntityAdapter.toJson(writer, value_.typeData)
    writer.name("mdName")
    nullableStringAdapter.toJson(writer, value_.mdName)
    writer.endObject()
  }
}
