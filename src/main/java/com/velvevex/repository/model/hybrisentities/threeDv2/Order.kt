/*
 * Holds one order's flags, codes, consignments, totals and user, and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor work as a pair. Each
 * nullable non-string field goes out as an int presence marker (0 for null, 1 otherwise) followed
 * by its value, and the constructor reads the fields back in exactly the same order. CREATOR is
 * what Android calls to rebuild an Order, and it delegates to that constructor. The two strings
 * skip the marker because Parcel's string calls record null on their own.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.velvevex.repository.model.hybrisentities.threeD.User

@JsonClass(generateAdapter = true)
data class Order(
    val addressUpdatable: Boolean?,
    val code: String?,
    val consignments: List<Consignment>?,
    val deliveryTimeSlotUpdatable: Boolean?,
    val editable: Boolean?,
    val force3D: Boolean?,
    val guestCustomer: Boolean?,
    val guid: String?,
    val legacyOrder: Boolean?,
    val orderExtendable: Boolean?,
    val repeatable: Boolean?,
    val totalDiscounts: TotalDiscounts?,
    val totalPrice: TotalPriceX?,
    val user: User?
):Parcelable{
    /**
     * Arguments are evaluated in declaration order, which must mirror the write order in
     * writeToParcel; swapping two fields would shift every later read. For a Boolean, any nonzero
     * marker means the value is present, and the next int decides it: the pair 1,0 gives false,
     * and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readString(),
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> mutableListOf<Consignment>().apply {
                    // The count written after the marker says how many Consignment records follow.
                    // For example, marker 1 and size 2 read two consignments, and each one
                    // consumes its own fields from the parcel.
                    val size = parcel.readInt()
                    var readIndex = 0
                    while (readIndex != size) {
                        add(Consignment.CREATOR.createFromParcel(parcel))
                        readIndex++
                    }
                }
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readString(),
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                // Nested objects are rebuilt through their own CREATOR, which must read exactly
                // what their writeToParcel wrote so that the following fields stay aligned.
                0 -> null
                else -> TotalDiscounts.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> TotalPriceX.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let { getApparantState ->
            when (getApparantState) {
                0 -> null
                else -> User.CREATOR.createFromParcel(parcel)
            }
        }
    )

    /**
     * Writes every field in the order the Parcel constructor reads them. Any new field has to be
     * added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (addressUpdatable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The value is written as a second int after the marker, so a present Boolean
                // takes two ints: true becomes 1,1 and false becomes 1,0.
                parcel.writeInt(if (addressUpdatable) 1 else 0)
            }
        }
        // Strings skip the presence marker because writeString and readString carry null
        // themselves.
        parcel.writeString(code)
        when (consignments) {
            null -> parcel.writeInt(0)
            else -> consignments.run {
                parcel.writeInt(1)
                // The size comes before the elements so the reader knows where the list ends. An
                // empty list writes 1,0 and reads back as an empty list, not as null.
                parcel.writeInt(size)
                forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (deliveryTimeSlotUpdatable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (deliveryTimeSlotUpdatable) 1 else 0)
            }
        }
        when (editable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (editable) 1 else 0)
            }
        }
        when (force3D) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (force3D) 1 else 0)
            }
        }
        when (guestCustomer) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (guestCustomer) 1 else 0)
            }
        }
        parcel.writeString(guid)
        when (legacyOrder) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (legacyOrder) 1 else 0)
            }
        }
        when (orderExtendable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (orderExtendable) 1 else 0)
            }
        }
        when (repeatable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (repeatable) 1 else 0)
            }
        }
        when (totalDiscounts) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                totalDiscounts.writeToParcel(parcel, flags)
            }
        }
        when (totalPrice) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                totalPrice.writeToParcel(parcel, flags)
            }
        }
        when (user) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                user.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 tells the platform that the flattened data holds no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable handling
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(parcel)
            }

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }


}
