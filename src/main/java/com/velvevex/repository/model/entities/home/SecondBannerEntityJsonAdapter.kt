/*
 * Converts SecondBannerEntity to and from JSON under the single key sldBnr. The class gives its
 * list a default value. Because of that, fromJson builds instances through a constructor that
 * takes a bit mask, which is cached here via reflection. The mask tells that constructor which
 * parameters were read from JSON. Writing emits sldBnr with whatever list the value holds.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class SecondBannerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SecondBannerEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sldBnr")

    private val nullableListOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, *arrayOf<Type>(BannerItemEntity::class.java)), emptySet(), "twoBanner")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; concurrent first
     * calls may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SecondBannerEntity>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SecondBannerEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SecondBannerEntity {
        reader.beginObject()
        var twoBanner: List<BannerItemEntity>? = null
        // Each set bit tells the synthetic constructor to use the default value for that parameter
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // This clears bit 0, so the mask becomes -2 and the constructor uses the parsed
                // list. Without the key, the mask stays -1 and the default null applies.
                0 -> { twoBanner = nullableListOfBannerItemEntityAdapter.fromJson(reader); mask = mask and 4294967294L.toInt() }
            }
        }
        reader.endObject()

        // Looked up once and then reused; its parameters are the list, the Int mask and a Util.DEFAULT_CONSTRUCTOR_MARKER
        // value.
        val ctr = constructorRef ?: SecondBannerEntity::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return ctr.newInstance(twoBanner, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SecondBannerEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            beginObject()
            name("sldBnr")
            nullableListOfBannerItemEntityAdapter.toJson(this, value.twoBanner)
            endObject()
        }
    }
}
