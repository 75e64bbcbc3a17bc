/*
 * Converts Cargo to and from a JSON object with nine keys named after its properties. Reading
 * fills one local per property through per-type adapters taken from the Moshi instance, and
 * records in a bitmask which keys appeared. When all nine keys appeared, the ordinary constructor
 * is used. Otherwise, a reflectively found constructor that accepts the mask fills the missing
 * properties with their declared defaults. Writing emits all nine keys in declaration order.
 */
package com.velvevex.repository.model.entities.checkout

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CargoJsonAdapter(moshi: Moshi) : JsonAdapter<Cargo>() {
    /**
     * The key order here fixes the indices handled in fromJson, from code at 0 through isSelected
     * at 8. Unknown keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "name", "prc", "price", "img", "status", "infoMessage",
        "listOfProducts", "isSelected")

    /**
     * Shared by all six String? properties: code, name, prc, img, status and infoMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "price")

    private val nullableListOfPreviewProductAdapter: JsonAdapter<List<PreviewProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PreviewProduct::class.java),
        emptySet(), "listOfProducts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSelected")

    /**
     * Caches the constructor for the default-filling path, looked up on first need. It is volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Cargo>? = null

    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Cargo").append(')')
    }

    public override fun fromJson(reader: JsonReader): Cargo {
        var code: String? = null
        var name: String? = null
        var prc: String? = null
        var price: PriceEntity? = null
        var img: String? = null
        var status: String? = null
        var infoMessage: String? = null
        var listOfProducts: List<PreviewProduct>? = null
        var isSelected: Boolean = false
        // Starts with all 32 bits set. Reading the property at index i clears bit i, so a bit
        // still set among the low nine marks a key the JSON lacked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    price = nullablePriceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    infoMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    listOfProducts = nullableListOfPreviewProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // A null result is rejected with an error naming isSelected instead of falling
                    // back to false. A missing key still leaves the default false.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown keys are discarded, both name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has exactly the low nine bits clear, meaning every key was read. For example,
        // JSON with only code and isSelected clears bits 0 and 8, giving 0xfffffefe. The else
        // branch then runs, and the other seven properties take their defaults.
        return if (mask0 == 0xfffffe00.toInt()) {
            Cargo(
                code = code,
                name = name,
                prc = prc,
                price = price,
                img = img,
                status = status,
                infoMessage = infoMessage,
                listOfProducts = listOfProducts,
                isSelected = isSelected
            )
        }
        else {
            // The parameters are the nine property types, an Int mask and a marker type. Kotlin's
            // default-argument constructor replaces each parameter whose mask bit is set with its
            // declared default, ignoring the local passed in. Concurrent first calls may each
            // perform this lookup before the cache is written.
            val localConstructorRef = constructorRef
                ?: Cargo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, PriceEntity::class.java,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructorRef.newInstance(code, name, prc, price, img, status, infoMessage,
                listOfProducts, isSelected, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Cargo?) {
        // Null input is refused. Wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all nine names in the same order as options. How a null value is emitted is left
        // to the writer's settings.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("prc")
        nullableStringAdapter.toJson(writer, value_.prc)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value_.price)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("infoMessage")
        nullableStringAdapter.toJson(writer, value_.infoMessage)
        writer.name("listOfProducts")
        nullableListOfPreviewProductAdapter.toJson(writer, value_.listOfProducts)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
