package com.velvevex.checkout.ui.payment.creditcard

import android.os.Parcel
import android.os.Parcelable

/** The CREATOR of CreditCardFragment.CreditCardCallback: the one int its writeToParcel writes is read and dropped. */
class CreditCardCallbackCreator : Parcelable.Creator<CreditCardFragment.CreditCardCallback> {

    override fun createFromParcel(parcel: Parcel) = CreditCardFragment.CreditCardCallback().apply {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<CreditCardFragment.CreditCardCallback?>(size)
}
