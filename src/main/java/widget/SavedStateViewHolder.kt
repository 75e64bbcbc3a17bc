package widget

import android.os.Parcelable

/** A widget row whose view has state to keep (e.g. a carousel's scroll position) when it is recycled. */
interface SavedStateViewHolder {

    fun saveState(): Parcelable?
}
