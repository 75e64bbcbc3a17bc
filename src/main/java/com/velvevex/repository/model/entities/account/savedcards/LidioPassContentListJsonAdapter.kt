/*
 * Converts LidioPassContentList to and from JSON for Moshi. fromJson reads each known name through
 * one shared nullable string adapter and skips unknown names. It also records in a bit mask which
 * of the five properties appeared. When all five appeared, it calls the constructor directly.
 * Otherwise it calls the Kotlin default-arguments constructor, found by reflection and cached,
 * which fills each absent property with its declared null default. toJson writes all five names in
 * a fixed order.
 */
package com.velvevex.repository.model.entities.account.savedcards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LidioPassContentListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LidioPassContentList>() {
    /**
     * Each name's position is the index that selectName returns, and it must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lidioPassTxt1",
        "lidioPassTxt2", "lidioPassTxt3", "lidioPassTxt4", "lidioPassTxt5")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "lidioPassTxt1")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LidioPassContentList").append(')') }

    /**
     * Holds the cached reflective constructor. Volatile makes a stored value visible across
     * threads, and a race only causes a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LidioPassContentList>? = null

    override fun fromJson(reader: JsonReader): LidioPassContentList {
        var lidioPassTxt1: String? = null
        var lidioPassTxt2: String? = null
        var lidioPassTxt3: String? = null
        var lidioPassTxt4: String? = null
        var lidioPassTxt5: String? = null
        reader.beginObject()
        // The mask starts with all bits set, and each property read clears its own bit, from bit 0
        // for lidioPassTxt1 to bit 4 for lidioPassTxt5. A bit that is still set tells the defaults
        // constructor to use that parameter's default. An explicit JSON null still clears the bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lidioPassTxt1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    lidioPassTxt2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    lidioPassTxt3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lidioPassTxt4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    lidioPassTxt5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, which means every property was present.
        // For example, reading only lidioPassTxt2 leaves mask0 at 0xfffffffd, so the reflective
        // path is taken.
        if (mask0 == 0xffffffe0.toInt()) {
            return LidioPassContentList(
                lidioPassTxt1 = lidioPassTxt1,
                lidioPassTxt2 = lidioPassTxt2,
                lidioPassTxt3 = lidioPassTxt3,
                lidioPassTxt4 = lidioPassTxt4,
                lidioPassTxt5 = lidioPassTxt5
            )
        } else {
            // The synthetic constructor takes the five strings, the int mask and a marker
            // parameter. The marker is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            LidioPassContentList::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                lidioPassTxt1,
                lidioPassTxt2,
                lidioPassTxt3,
                lidioPassTxt4,
                lidioPassTxt5,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LidioPassContentList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lidioPassTxt1")
        nullableStringAdapter.toJson(writer, value_.lidioPassTxt1)
        writer.name("lidioPassTxt2")
        nullableStringAdapter.toJson(writer, value_.lidioPassTxt2)
        writer.name("lidioPassTxt3")
        nullableStringAdapter.toJson(writer, value_.lidioPassTxt3)
        writer.name("lidioPassTxt4")
        nullableStringAdapter.toJson(writer, value_.lidioPassTxt4)
        writer.name("lidioPassTxt5")
        nullableStringAdapter.toJson(writer, value_.lidioPassTxt5)
        writer.endObject()
    }
}
