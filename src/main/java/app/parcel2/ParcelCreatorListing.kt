package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.domain.plp.model.SortingTypeItem

/**
 * The listing filters' part of ParcelCreator.kt (kinds 7 to 9, the CREATORs of FilterAttributeItem,
 * Filters and SortingTypeItem), moved here: the rest of that file builds other libraries' classes
 * through constructors that are not public and is still out of the build. Any other kind is 9.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            7 -> arrayOfNulls<FilterAttributeItem?>(size) as Array<Any?>
            8 -> arrayOfNulls<Filters?>(size) as Array<Any?>
            else -> arrayOfNulls<SortingTypeItem?>(size) as Array<Any?>
        }
    }

    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            7 -> {
                // The reads follow writeToParcel's order (value, title, selected, count), whose strings are
                // never null.
                val name = parcel.readString()
                val value = parcel.readString()
                val isSelected = parcel.readInt() != 0
                val count = parcel.readInt()
                return FilterAttributeItem(name!!, value!!, isSelected, count)
            }

            8 -> return Filters(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The list is written as a count followed by items with no per-item flag. A
                    // count of 0 gives an empty list, which is distinct from the null flag. A
                    // negative count makes ArrayList throw.
                    val itemCount = parcel.readInt()
                    val items = ArrayList<FilterAttributeItem>(itemCount)
                    repeat(itemCount) { items.add(FilterAttributeItem.CREATOR.createFromParcel(parcel)) }
                    items
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            else -> return SortingTypeItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }
    }
}
