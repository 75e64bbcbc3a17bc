/*
 * Rebuilds an InfoModel from a Parcel by reading the title, description, button text and then the
 * image resource, in a fixed order.
 */
package common.composestate

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.common.v2.composestatelayout.InfoModel

class InfoModelCreator : Parcelable.Creator<InfoModel> {
    override fun createFromParcel(parcel: Parcel): InfoModel {
        val title = parcel.readString()
        val description = parcel.readString()
        val buttonText = parcel.readString()
        // A zero int gives null. Any other int works as a presence flag, and the next int is read
        // as the image resource.
        val imageRes = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
        return InfoModel(title, description, buttonText, imageRes)
    }

    override fun newArray(size: Int) = arrayOfNulls<InfoModel?>(size)
}
