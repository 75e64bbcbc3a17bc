/*
 * A Parcelable callback with empty default methods, so it can be passed to a fragment inside an
 * arguments Bundle. Parceling writes only a marker int, not any subclass state.
 */
package com.velvevex.common.dialog.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull

open class AddressSelectedListener : Parcelable {
    open fun onAddressSelected() {}

    open fun onDismissed() {}

    final override fun describeContents(): Int {
        return 0;
    }

    final override fun writeToParcel(@NonNull dest: Parcel, flags: Int) {
        // Writes only a marker int, and createFromParcel reads it back so the parcel position
        // stays in step.
        dest.writeInt(1);
    }

    companion object {
        @JvmField
        // As AddOrUpdateAddressListener's: a plain listener comes back (app.parcel.ParcelCreator, out of the build, held it).
        val CREATOR: Parcelable.Creator<AddressSelectedListener> = object : Parcelable.Creator<AddressSelectedListener> {
            override fun createFromParcel(parcel: Parcel) = AddressSelectedListener().also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<AddressSelectedListener>(size)
        }
    }
}
