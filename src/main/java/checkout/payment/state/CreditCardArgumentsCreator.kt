/*
 * Rebuilds CreditCardArguments from a Parcel as two booleans.
 */
package checkout.payment.state

import android.os.Parcel
import android.os.Parcelable

import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardArguments

class CreditCardArgumentsCreator : Parcelable.Creator<CreditCardArguments> {
    /**
     * Reads two ints in order; nonzero gives true and zero false, so the writer must use the same
     * order.
     */
    override fun createFromParcel(
        parcel: Parcel
    ): CreditCardArguments = CreditCardArguments(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun newArray(
        size: Int
    ): Array<CreditCardArguments?> = arrayOfNulls(size)
}
