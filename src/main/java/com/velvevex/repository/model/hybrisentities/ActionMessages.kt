/*
 * Holds three optional order-detail values that Moshi fills from JSON and that Android passes
 * between components as a Parcelable. writeToParcel emits the fields in the order ekYap, guncelle,
 * tekrarAl. The Parcel constructor reads them back in that same order, so the two must change
 * together. For each present value, the bytes after its flag are whatever that type's own
 * writeToParcel produces. Its creator must then consume exactly those bytes, or the next flag is
 * misread.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.account.order.orderdetail.EkYap
import com.velvevex.repository.model.entities.account.order.orderdetail.Guncelle
import com.velvevex.repository.model.entities.account.order.orderdetail.TekrarAl
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ActionMessages(
    val ekYap: EkYap?,
    val guncelle: Guncelle?,
    val tekrarAl: TekrarAl?
) : Parcelable{
    // Each value is preceded by a presence flag: 0 for null, 1 for a written value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<EkYap>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Guncelle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) TekrarAl.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * A null guncelle writes only its flag, so the reader moves straight on to tekrarAl's flag
     * without calling Guncelle.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ekYap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ekYap.writeToParcel(parcel, flags)
        }
        if (guncelle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guncelle.writeToParcel(parcel, flags)
        }
        if (tekrarAl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tekrarAl.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field here is marked as carrying file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field the Parcelable
     * contract looks up. createFromParcel simply delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ActionMessages> {
        override fun createFromParcel(parcel: Parcel): ActionMessages {
            return ActionMessages(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<ActionMessages?> {
            return arrayOfNulls(size)
        }
    }
}
