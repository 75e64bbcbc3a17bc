/*
 * Rebuilds DialogFragmentArguments from a Parcel by reading each field in one fixed sequence, so
 * the reads must mirror the order the writer used or every later field is misread. Text alignments
 * are stored as enum names, and TextPosition.valueOf throws IllegalArgumentException on an unknown
 * name.
 */
package app.compose.lambdas2

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.common.v2.compose.dialogs.DialogFragmentArguments
import com.velvevex.common.v2.compose.dialogs.TextPosition
import com.velvevex.common.v2.compose.dialogs.WebViewContent
import java.io.Serializable

class DialogFragmentArgumentsCreator : Parcelable.Creator<DialogFragmentArguments> {

    override fun createFromParcel(parcel: Parcel): DialogFragmentArguments {
        // Each nullable scalar is preceded by a presence int: 0 means null and nothing more is
        // read, otherwise the value follows. For showCloseButton the ints 1, 0 give false, while a
        // lone 0 gives null. Booleans are ints where any non-zero value is true.
        return DialogFragmentArguments(
            title = parcel.readString(),
            showCloseButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            hint = parcel.readString(),
            enableSearch = parcel.readInt() != 0,
            titleTextColor = if (parcel.readInt() == 0) null else parcel.readInt(),
            leftButtonText = parcel.readString(),
            rightButtonText = parcel.readString(),
            actionButtonText = parcel.readString(),
            items = if (parcel.readInt() == 0) null else {
                // A list is written as a presence int, then the count, then that many serializable
                // elements, so a count of 0 yields an empty list rather than null.
                val count = parcel.readInt()
                ArrayList<Serializable?>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readSerializable())
                    }
                }
            },
            showClearSearchButton = parcel.readInt() != 0,
            icon = if (parcel.readInt() == 0) null else parcel.readInt(),
            infoListItems = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<Serializable?>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readSerializable())
                    }
                }
            },
            contentTextColor = if (parcel.readInt() == 0) null else parcel.readInt(),
            isDismissible = parcel.readInt() != 0,
            isDividerVisible = parcel.readInt() != 0,
            subtitle = parcel.readString(),
            progressTintColor = if (parcel.readInt() == 0) null else parcel.readInt(),
            showProgress = parcel.readInt() != 0,
            titleTextAlignment = if (parcel.readInt() == 0) null else TextPosition.valueOf(parcel.readString()!!),
            contentTextAlignment = if (parcel.readInt() == 0) null else TextPosition.valueOf(parcel.readString()!!),
            webContent = parcel.readParcelable<WebViewContent>(DialogFragmentArguments::class.java.classLoader),
            webContentBuilder = parcel.readSerializable() as ((DialogViewStateBuilder.() -> Unit))?
        )
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int): Array<DialogFragmentArguments?> {
        return arrayOfNulls(size)
    }
}
