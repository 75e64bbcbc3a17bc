package com.velvevex.common.dialog.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import app.parcel.ParcelCreator

open class AddressSelectedListener : Parcelable {
    open fun onAddressSelected() {}

    open fun onDismissed() {}

    final override fun describeContents(): Int {
        return 0;
    }

    /**
     * This writes one constant int. It is final, so subclasses cannot add their own fields to the
     * parcel.
     */
    final override fun writeToParcel(@NonNull dest: Parcel, flags: Int) {
        dest.writeInt(1);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSelectedListener> = ParcelCreator(29);
    }
}
