/*
 * Holds three nested values that the generated adapter reads from JSON, and passes them between
 * Android components as a Parcelable. Each nested value writes itself into the same parcel, so
 * reading the values back in the same order rebuilds the object.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ActionMessages(
    val ekYap: EkYap,
    val guncelle: Guncelle,
    val tekrarAl: TekrarAl
) : Parcelable {
    /**
     * Reads the three parts in the order writeToParcel wrote them. Swapping any pair would hand
     * one type's bytes to another type's creator.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<EkYap>().createFromParcel(parcel),
        Guncelle.CREATOR.createFromParcel(parcel),
        TekrarAl.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ekYap.writeToParcel(parcel, flags)
        guncelle.writeToParcel(parcel, flags)
        tekrarAl.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionMessages> {
        override fun createFromParcel(parcel: Parcel): ActionMessages {
            return ActionMessages(parcel)
        }

        override fun newArray(size: Int): Array<ActionMessages?> {
            return arrayOfNulls(size)
        }
    }
}
