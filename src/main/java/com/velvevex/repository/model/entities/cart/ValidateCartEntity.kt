/*
 * ValidateCartEntity holds a header, informational texts and a product list read from JSON, and it
 * implements Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order, header, then infoTexts, then prdLst, because a Parcel is read back by
 * position.
 */
package com.velvevex.repository.model.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCartEntity(

    val header: String? = null,

    val infoTexts: List<String>? = null,

    val prdLst: List<ValidateCartPrdLstEntity>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // A null list is written in a form that makes createStringArrayList return null again, so
        // null stays distinct from an empty list.
        parcel.writeStringList(infoTexts)
        prdLst.let {
            // A leading 0/1 marks whether the list is present
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each product writes its fields inline and stores no class name, so the reader
                // must call ValidateCartPrdLstEntity's CREATOR directly, once per counted item.
                it.forEach { data -> data.writeToParcel(parcel, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateCartEntity> {

            override fun createFromParcel(parcel: Parcel): ValidateCartEntity {
                return ValidateCartEntity(
                    header = parcel.readString(),
                    infoTexts = parcel.createStringArrayList(),
                    prdLst = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<ValidateCartPrdLstEntity>(size).apply {
                            for (i in 0 until size) {
                                add(ValidateCartPrdLstEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ValidateCartEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
