/*
 * Converts a Promotions value to and from a JSON object with the keys "id" and "name", using one
 * shared String adapter for both. fromJson reads whatever keys appear and tracks in a bit mask
 * which ones were seen. It then calls the regular constructor, or, when a key was missing, the
 * Kotlin defaults constructor, which it finds by reflection and caches in constructorRef. toJson
 * always writes both keys in a fixed order.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionsJsonAdapter(moshi: Moshi) : JsonAdapter<Promotions>() {
    /**
     * Index order matters: selectName returns 0 for "id" and 1 for "name", matching the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    /**
     * Cached after the first reflective lookup; volatile so other threads see it once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<Promotions>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Promotions)"
    }

    override fun fromJson(reader: JsonReader): Promotions {
        when (-1) {
            else -> {
                reader.beginObject()
                var idResult: String? = null
                var nameResult: String? = null
                // Each cleared bit marks a parameter that was read instead of defaulted
                var mask0 = -1
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown keys are dropped, name and value, so extra fields in the
                            // payload do not fail parsing.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            idResult = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 1.inv()
                        }
                        1 -> {
                            nameResult =
                                nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 2.inv()
                        }
                    }
                }
                reader.endObject()
                // Both bits cleared gives -1 & ~1 & ~2 = -4. For example, JSON with only "id"
                // leaves mask0 at -2 and takes the reflective path.
                return if (mask0 == -4) {
                    Promotions(idResult, nameResult)
                } else {
                    // Missing values go through the synthetic defaults constructor
                    val localConstructor: Constructor<Promotions> =
                        this.constructorRef
                            ?: Promotions::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorRef = it }
                    localConstructor.newInstance(idResult, nameResult, mask0, null)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Promotions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
