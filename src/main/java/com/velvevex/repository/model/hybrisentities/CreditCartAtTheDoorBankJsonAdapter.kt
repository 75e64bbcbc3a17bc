/*
 * Converts CreditCartAtTheDoorBank to and from a JSON object with the keys isSelected, code, name
 * and img, reading each value through Moshi adapters that are looked up once when the adapter is
 * built. fromJson records in a bit mask which of the two defaulted properties, isSelected and img,
 * appeared. When both appeared it calls the constructor directly; otherwise it calls a defaults
 * constructor found by reflection and cached in constructorRef.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreditCartAtTheDoorBankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCartAtTheDoorBank>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 depend on this
     * order; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSelected", "code", "name",
            "img")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "img")

    @Volatile
    private var constructorRef: Constructor<CreditCartAtTheDoorBank>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(CreditCartAtTheDoorBank)"

    public override fun fromJson(reader: JsonReader): CreditCartAtTheDoorBank {
        // This false is only a placeholder: if the key is absent, bit 0 stays set in mask0 and the
        // defaults constructor uses the class's own default instead.
        var isSelected: Boolean? = false
        var code: String? = null
        var name: String? = null
        var img: Int? = null
        // mask0 starts with every bit set; bit 0 is cleared when isSelected is read and bit 3 when
        // img is read, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for isSelected throws before the bit is cleared, because the
                    // property is a non-null Boolean.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    img = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null for img still clears bit 3, so null is passed through
                    // rather than replaced by the default.
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff6 is -1 with bits 0 and 3 cleared, meaning both isSelected and img were read;
        // code and name have no bit, since a missing one just stays null. Example:
        // {"isSelected":true} leaves mask0 at 0xfffffffe, so the reflective path runs and img
        // takes its default.
        return if (mask0 == 0xfffffff6.toInt()) {
            // All parameters with default values were present, invoke the constructor directly.
            CreditCartAtTheDoorBank(
                isSelected = isSelected!!,
                code = code,
                name = name,
                img = img
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CreditCartAtTheDoorBank> = this.constructorRef ?:
                CreditCartAtTheDoorBank::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cache the constructor; concurrent first calls may each look it up, which
                    // only repeats the same lookup.
                    this.constructorRef = it
                }
            // The trailing arguments are the mask telling the constructor which parameters to
            // default, followed by a null marker slot.
            localConstructor.newInstance(
                isSelected,
                code,
                name,
                img,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CreditCartAtTheDoorBank?) {
        // Null is rejected here; callers needing nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("img")
        nullableIntAdapter.toJson(writer, value_.img)
        writer.endObject()
    }
}
