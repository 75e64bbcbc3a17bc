/*
 * Turns a JSON object with the keys ekYap, guncelle and tekrarAl into ActionMessages and back,
 * handing each value to the adapter Moshi supplies for its type. Parsing collects the three values
 * while walking the object, then builds the result only after the object has closed.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ActionMessagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionMessages>() {
  /**
   * The order of keys here fixes the indices that selectName returns: 0 for ekYap, 1 for guncelle,
   * 2 for tekrarAl, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ekYap", "guncelle",
      "tekrarAl")

  private val ekYapAdapter: JsonAdapter<EkYap> = moshi.adapter(EkYap::class.java, emptySet(),
      "ekYap")

  private val guncelleAdapter: JsonAdapter<Guncelle> = moshi.adapter(Guncelle::class.java,
      emptySet(), "guncelle")

  private val tekrarAlAdapter: JsonAdapter<TekrarAl> = moshi.adapter(TekrarAl::class.java,
      emptySet(), "tekrarAl")

  /**
   * The capacity 36 is the exact length of GeneratedJsonAdapter(ActionMessages).
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActionMessages").append(')')
  }

  public override fun fromJson(reader: JsonReader): ActionMessages {
    var ekYap: EkYap? = null
    var guncelle: Guncelle? = null
    var tekrarAl: TekrarAl? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails at once. A repeated key keeps the
        // last value read.
        0 -> ekYap = ekYapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ekYap", "ekYap",
            reader)
        1 -> guncelle = guncelleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guncelle",
            "guncelle", reader)
        2 -> tekrarAl = tekrarAlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tekrarAl",
            "tekrarAl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its variable null, and that fails here with an error
    // naming the missing property.
    return ActionMessages(
        ekYap = ekYap ?: throw Util.missingProperty("ekYap", "ekYap", reader),
        guncelle = guncelle ?: throw Util.missingProperty("guncelle", "guncelle", reader),
        tekrarAl = tekrarAl ?: throw Util.missingProperty("tekrarAl", "tekrarAl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ActionMessages?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ekYap")
    ekYapAdapter.toJson(writer, `value`.ekYap)
    writer.name("guncelle")
    guncelleAdapter.toJson(writer, `value`.guncelle)
    writer.name("tekrarAl")
    tekrarAlAdapter.toJson(writer, `value`.tekrarAl)
    writer.endObject()
  }
}
