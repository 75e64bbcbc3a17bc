package com.velvevex.repository.model.entities.home

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c
import i.a.n.a
import java.io.IOException

class TwoBannersEntityJsonAdapter(moshi: s) : j<TwoBannersEntity>() {

    /**
     * Index 0 in the when below stands for this single name, "sldBnr".
     */
    val options: com.squareup.moshi.JsonReader.a = com.squareup.moshi.JsonReader.a.a("sldBnr")
    val listOfBannerItemEntityAdapter: j<List<BannerItemEntity>> = moshi.a(
            a.a(List::class.java, BannerItemEntity::class.java),
            emptySet(),
            "sliderBanner")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TwoBannersEntity" + ')'

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): TwoBannersEntity {
        reader.b()
        var sliderBanner: List<BannerItemEntity>? = null
        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    sliderBanner = listOfBannerItemEntityAdapter.fromJson(reader)
                    // An explicit null list is rejected here, but an empty list passes.
                    if (sliderBanner == null) {
                        // Errors name both the property and its JSON key, so "sliderBanner" and
                        // "sldBnr" appear together.
                        throw c.b("sliderBanner",
                                "sldBnr", reader)
                    }
                }
            }
        }
        reader.q()
        // The list is required, so an object without "sldBnr" throws instead of giving an empty
        // banner list.
        if (sliderBanner == null) {
            throw c.a("sliderBanner", "sldBnr", reader)
        }
        return TwoBannersEntity(sliderBanner)
    }

    @Throws(IOException::class)
    override fun toJson(writer: q, value: TwoBannersEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("sldBnr")
        this.listOfBannerItemEntityAdapter.toJson(writer, value.sliderBanner)
        writer.r()
    }
}
