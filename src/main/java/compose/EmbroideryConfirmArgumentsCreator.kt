/*
 * Restores EmbroideryConfirmArguments from a Parcel. The nested customize result goes through its
 * own CREATOR, and the product price is read after it.
 */
package compose

import android.os.Parcel
import android.os.Parcelable
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult

class EmbroideryConfirmArgumentsCreator : Parcelable.Creator<EmbroideryConfirmArguments> {
    /**
     * The nested result must be read first, because it moves the parcel position forward before
     * the price double is read.
     */
    override fun createFromParcel(parcel: Parcel) =
        EmbroideryConfirmArguments(
            embroideryCustomizeResult = EmbroideryCustomizeResult.CREATOR.createFromParcel(parcel),
            productPrice = parcel.readDouble()
        )

    override fun newArray(size: Int) = arrayOfNulls<EmbroideryConfirmArguments?>(size)
}
