/*
 * Parcelable callback that can ride in a fragment's arguments. onAddressSaved does nothing unless
 * a subclass overrides it. Parcelling writes only a marker int, and the CREATOR always rebuilds a
 * plain AddOrUpdateAddressListener. After a parcel round trip, a subclass's type and overrides are
 * not restored.
 */
package com.velvevex.common.dialog.address.add

import android.os.Parcel
import android.os.Parcelable

open class AddOrUpdateAddressListener : Parcelable {

    open fun onAddressSaved() = Unit
    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this value back, to move past it.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOrUpdateAddressListener?> =
            object : Parcelable.Creator<AddOrUpdateAddressListener?> {
                override fun createFromParcel(parcel: Parcel): AddOrUpdateAddressListener {
                    // The marker from writeToParcel is read and discarded. No state is restored.
                    parcel.readInt()
                    return AddOrUpdateAddressListener()
                }

                override fun newArray(size: Int): Array<AddOrUpdateAddressListener?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
