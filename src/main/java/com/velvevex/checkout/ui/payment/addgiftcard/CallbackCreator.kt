/*
 * Rebuilds a Callback from a Parcel as a fresh instance, reads one int that is not kept, and makes
 * null-filled arrays.
 */
package com.velvevex.checkout.ui.payment.addgiftcard

import android.os.Parcel
import android.os.Parcelable

class CallbackCreator : Parcelable.Creator<AddVelvevexGiftCardBottomDialog.Callback> {

    override fun createFromParcel(parcel: Parcel) = AddVelvevexGiftCardBottomDialog.Callback().apply {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<AddVelvevexGiftCardBottomDialog.Callback?>(size)
}
