package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import i.a.n.a
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class SecondBannerEntityJsonAdapter(moshi: s) : j<SecondBannerEntity>() {

    private val options: JsonReader.a = JsonReader.a.a("sldBnr")

    private val nullableListOfBannerItemEntityAdapter: j<List<BannerItemEntity>?> =
        moshi.a(a.a(List::class.java, arrayOf<Type>(BannerItemEntity::class.java)), emptySet(), "twoBanner")

    @Volatile
    private var constructorRef: Constructor<SecondBannerEntity>? = null

    /**
     * 40 = 21 for "GeneratedJsonAdapter(", 18 for "SecondBannerEntity", 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SecondBannerEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SecondBannerEntity {
        reader.b()
        var twoBanner: List<BannerItemEntity>? = null
        // Each set bit tells the synthetic constructor to use the default value for that parameter
        var mask = -1

        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> { reader.B(); reader.C() }
                // 4294967294L.toInt() is -2, so this clears bit 0 and the value just read, even
                // null, is passed instead of the default.
                0 -> { twoBanner = nullableListOfBannerItemEntityAdapter.fromJson(reader); mask = mask and 4294967294L.toInt() }
            }
        }
        reader.q()

        // Looked up once and then reused; its parameters are the list, the Int mask and a c.c_3
        // value.
        val ctr = constructorRef ?: SecondBannerEntity::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            c.c_3
        ).also { constructorRef = it }

        // If sldBnr never appeared, the mask stays -1 and twoBanner takes its declared default.
        return ctr.newInstance(twoBanner, mask, null)
    }

    override fun toJson(writer: q, value: SecondBannerEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            b()
            b("sldBnr")
            nullableListOfBannerItemEntityAdapter.toJson(this, value.twoBanner)
            r()
        }
    }
}
