package lansatix

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.location.Location2
import app.pointofservice.PointOfServiceItem
import com.telvonia.v2.deliverypreferenceselection.lansatix.LocationsAdapter
import com.telvonia.v2.deliverypreferenceselection.lansatix.PickUpPointsAdapter

/**
 * The picker lists' search filter (kinds 0 and 1 of ListFilter.kt, whose suggestion cursor kind
 * merges AppCompat's package-private classes and can't compile): kind 0 narrows the location
 * list to the names that contain the query, kind 1 the pick-up points to the store names; case
 * is ignored and an empty query gives the whole list back.
 */
class PickerListFilter(adapter: RecyclerView.Adapter<*>, private val kind: Int) : Filter() {

    private val filterable = adapter as Filterable

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString().orEmpty()
        val values: List<Any> = if (kind == 0) {
            (filterable as LocationsAdapter).allLocations.filter { query.isEmpty() || it.name.contains(query, true) }
        } else {
            (filterable as PickUpPointsAdapter).allPickUpPoints.filter { query.isEmpty() || it.storeName.orEmpty().contains(query, true) }
        }
        return FilterResults().apply {
            this.values = values
            count = values.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val values = results?.values as? List<Any> ?: return
        if (kind == 0) {
            (filterable as LocationsAdapter).apply { items = values as List<Location2>; notifyDataSetChanged() }
        } else {
            (filterable as PickUpPointsAdapter).apply { items = values as List<PointOfServiceItem>; notifyDataSetChanged() }
        }
    }
}
