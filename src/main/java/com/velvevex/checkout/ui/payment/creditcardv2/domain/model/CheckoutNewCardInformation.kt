/*
 * Holds a new card's entered details and bank metadata, and writes them to a Parcel field by field
 * for a shared creator, picked by index, to read back.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import app.checkout2.ParcelCreator

data class CheckoutNewCardInformation(
    val cardOwner: String,
    val cardName: String,
    val cardNumber: String,
    val isValidCardNumber: Boolean,
    val cardExpiryMonth: String,
    val cardExpiryYear: String,
    val cardCVV: String,
    val bankImageUrl: String?,
    val cardType: CheckoutCreditCardType,
    val cardTypeCode: String?,
    val bankShortName: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format, so the creator must read in this same order; adding or
     * reordering fields needs a matching change on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardOwner)
        dest.writeString(cardName)
        dest.writeString(cardNumber)
        // The boolean travels as an int, 1 for true and 0 for false.
        dest.writeInt(if (isValidCardNumber) 1 else 0)
        dest.writeString(cardExpiryMonth)
        dest.writeString(cardExpiryYear)
        dest.writeString(cardCVV)
        dest.writeString(bankImageUrl)
        // The enum is written by its constant name, which the reader must map back to a value.
        dest.writeString(cardType.name)
        dest.writeString(cardTypeCode)
        dest.writeString(bankShortName)
    }

    companion object {

        // Shared creator; the index selects the type it reads
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutNewCardInformation> = ParcelCreator(25)

    }

}
