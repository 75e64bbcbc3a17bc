/*
 * Moshi builds the JSON side from the constructor, while the Parcelable side is written by hand.
 * writeToParcel and createFromParcel form a pair in which each must read exactly what the other
 * writes, so a field added, removed or moved has to change in both at the same position.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The refund cheque's record. Every key may be absent; an absent key gives null. RefundBalanceEntity
 * writes it inline and reads it back through CREATOR, so the parcel order here is the field order.
 */
@JsonClass(generateAdapter = true)
data class RefundBalancePoint(
    val amount: Int? = null,
    val askedOther: Boolean? = null,
    val barcode: String? = null,
    val campaignCode: String? = null,
    val chequeSeq: Int? = null,
    val chequeType: Int? = null,
    val chequeUsedCount: Int? = null,
    val customerCardNo: String? = null,
    val customers: List<String?>? = null,
    val num: Int? = null,
    val paymentAmount: Int? = null,
    val paymentNum: Int? = null,
    val percent: Int? = null,
    val pointSeq: Int? = null,
    val reasonTypeCode: Int? = null,
    val returnChequeBarcode: String? = null,
    val statusFlag: Int? = null,
    val usedAmount: Int? = null,
    val usedDate: Long? = null,
    val user: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings and the list carry their own null; each other nullable value is a 0/1 flag first.
        if (amount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(amount) }
        // The Boolean becomes an Int after its flag: true is written as 1, 1 and false as 1, 0,
        // while null is a single 0.
        if (askedOther == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (askedOther) 1 else 0) }
        parcel.writeString(barcode)
        parcel.writeString(campaignCode)
        if (chequeSeq == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(chequeSeq) }
        if (chequeType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(chequeType) }
        if (chequeUsedCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(chequeUsedCount) }
        parcel.writeString(customerCardNo)
        // A list written as null is read back as null by createStringArrayList, and null elements
        // stay null.
        parcel.writeStringList(customers)
        if (num == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(num) }
        if (paymentAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(paymentAmount) }
        if (paymentNum == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(paymentNum) }
        if (percent == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(percent) }
        if (pointSeq == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(pointSeq) }
        if (reasonTypeCode == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(reasonTypeCode) }
        parcel.writeString(returnChequeBarcode)
        if (statusFlag == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(statusFlag) }
        if (usedAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(usedAmount) }
        // usedDate is the one Long: its flag is still an Int, followed by eight bytes from
        // writeLong, so the reader must use readLong to stay aligned.
        if (usedDate == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(usedDate) }
        if (user == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(user) }
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RefundBalancePoint> {
        /**
         * Kotlin evaluates these named arguments in the order written, so each read consumes the
         * parcel in the sequence writeToParcel used. For example, an amount of 500 is stored as 1
         * then 500: the first readInt sees 1 and the second returns 500. A null amount is a single
         * 0, and the next field is read right after it.
         */
        override fun createFromParcel(parcel: Parcel): RefundBalancePoint = RefundBalancePoint(
            amount = if (parcel.readInt() == 0) null else parcel.readInt(),
            askedOther = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            barcode = parcel.readString(),
            campaignCode = parcel.readString(),
            chequeSeq = if (parcel.readInt() == 0) null else parcel.readInt(),
            chequeType = if (parcel.readInt() == 0) null else parcel.readInt(),
            chequeUsedCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            customerCardNo = parcel.readString(),
            customers = parcel.createStringArrayList(),
            num = if (parcel.readInt() == 0) null else parcel.readInt(),
            paymentAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
            paymentNum = if (parcel.readInt() == 0) null else parcel.readInt(),
            percent = if (parcel.readInt() == 0) null else parcel.readInt(),
            pointSeq = if (parcel.readInt() == 0) null else parcel.readInt(),
            reasonTypeCode = if (parcel.readInt() == 0) null else parcel.readInt(),
            returnChequeBarcode = parcel.readString(),
            statusFlag = if (parcel.readInt() == 0) null else parcel.readInt(),
            usedAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
            usedDate = if (parcel.readInt() == 0) null else parcel.readLong(),
            user = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Gives a sized array of nulls for the platform to fill when it reads a Parcelable array.
         */
        override fun newArray(size: Int): Array<RefundBalancePoint?> = arrayOfNulls(size)
    }
}
