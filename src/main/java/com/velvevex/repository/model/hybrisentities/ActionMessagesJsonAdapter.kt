/*
 * Converts ActionMessages to and from a JSON object keyed ekYap, guncelle and tekrarAl. Each value
 * is handed to an adapter that the supplied Moshi provides for its type. fromJson walks the object
 * once, matching names against a prebuilt option list and keeping the last value seen for a
 * repeated key. toJson writes the three names in fixed order. An absent key leaves its field null,
 * so any subset of keys parses.
 */
package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.model.entities.account.order.orderdetail.EkYap
import com.velvevex.repository.model.entities.account.order.orderdetail.Guncelle
import com.velvevex.repository.model.entities.account.order.orderdetail.TekrarAl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionMessagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionMessages>() {
    /**
     * Each name's position here is the index the when in fromJson switches on: 0 for ekYap, 1 for
     * guncelle, 2 for tekrarAl. Reordering the list breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ekYap", "guncelle", "tekrarAl")

    /**
     * Adapters are looked up once at construction and reused by every fromJson and toJson call.
     */
    private val nullableEkYapAdapter: JsonAdapter<EkYap?> = moshi.adapter(
        EkYap::class.java, setOf(), "ekYap"
    )

    private val nullableGuncelleAdapter: JsonAdapter<Guncelle?> = moshi.adapter(
        Guncelle::class.java, setOf(), "guncelle"
    )

    private val nullableTekrarAlAdapter: JsonAdapter<TekrarAl?> = moshi.adapter(
        TekrarAl::class.java, setOf(), "tekrarAl"
    )

    /**
     * Capacity 36 is the exact length: 21 for the prefix, 14 for ActionMessages and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActionMessages").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionMessages {
        var ekYap: EkYap? = null
        var guncelle: Guncelle? = null
        var tekrarAl: TekrarAl? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> ekYap = nullableEkYapAdapter.fromJson(reader)
                1 -> guncelle = nullableGuncelleAdapter.fromJson(reader)
                2 -> tekrarAl = nullableTekrarAlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object for whoever reads next.
        reader.endObject()
        return ActionMessages(
            ekYap = ekYap,
            guncelle = guncelle,
            tekrarAl = tekrarAl
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionMessages?) {
        if (value == null) {
            // Only the ActionMessages itself must be non-null; its null fields are still passed to
            // their own adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null value keeps its name in the output depends on the writer's serializeNulls
        // setting.
        writer.name("ekYap")
        nullableEkYapAdapter.toJson(writer, value.ekYap)
        writer.name("guncelle")
        nullableGuncelleAdapter.toJson(writer, value.guncelle)
        writer.name("tekrarAl")
        nullableTekrarAlAdapter.toJson(writer, value.tekrarAl)
        writer.endObject()
    }
}
