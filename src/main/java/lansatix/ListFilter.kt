/*
 * Filters one adapter's data in the background and hands the result back to that adapter, with
 * kind choosing the adapter type. Kinds 0 and 1 leave each adapter's full list untouched and
 * publish a new list of matches, so an empty query restores everything. Kind 2 runs a suggestion
 * query and swaps in the resulting cursor. The adapter is stored in filterable, which the
 * no-argument constructor leaves unset, so it must be assigned before any filtering starts;
 * reading it earlier throws UninitializedPropertyAccessException.
 */
package lansatix

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import com.telvonia.v2.deliverypreferenceselection.lansatix.LocationsAdapter
import com.telvonia.v2.deliverypreferenceselection.lansatix.PickUpPointsAdapter
import cursors.CursorOwner
import app.location.Location2
import app.pointofservice.PointOfServiceItem
import recycler.RecyclerAdapter
import suggestions.SuggestionCursorAdapter

/**
 * Filters the location list (kind 0), the pick-up point list (kind 1)
 * or runs search suggestion queries (kind 2).
 */
class ListFilter : Filter {

    @JvmField
    val kind: Int
    lateinit var filterable: Filterable

    constructor() {
        kind = 2
    }

    /**
     * The adapter must also implement Filterable, or this cast throws.
     */
    constructor(adapter: RecyclerAdapter<*>, kind: Int) {
        this.kind = kind
        filterable = adapter as Filterable
    }

    /**
     * Only suggestion results are cursors, so kind 2 asks the adapter to turn the chosen row into
     * text. Other kinds use the default string form.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (kind) {
            2 -> {
                val cursor = resultValue as Cursor; (filterable as CursorOwner as SuggestionCursorAdapter).convertToString(cursor)
            }
            else -> {
                super.convertResultToString(resultValue)
            }
        }
    }

    public override fun performFiltering(constraint: CharSequence?): FilterResults {
        when (kind) {
            0 -> {
                // A null constraint turns into the text "null" here, so only an empty, non-null
                // constraint returns the whole list.
                val query = constraint.toString()

                val filteredAdapter = filterable as LocationsAdapter

                val filtered = filteredAdapter.let {
                    if (query.isEmpty()) {
                        it.allLocations.toMutableList()
                    } else {
                        // Matching ignores case and looks anywhere in the name, so "cen" matches
                        // "City Centre".
                        it.allLocations.filter { location ->
                            location.name.contains(query, true)
                        }.toMutableList()
                    }
                }

                return FilterResults().apply {
                    values = filtered
                }
            }
            1 -> {
                val query = constraint.toString()

                val filteredAdapter = filterable as PickUpPointsAdapter

                val filtered = filteredAdapter.let {
                    if (query.isEmpty()) {
                        it.allPickUpPoints.toMutableList()
                    } else {
                        // Points with no store name never match a non-empty query.
                        it.allPickUpPoints.filter { pickUpPoint ->
                            pickUpPoint.storeName?.contains(query, true) == true
                        }.toMutableList()
                    }
                }

                return FilterResults().apply {
                    values = filtered
                }
            }
            else -> {
                val fa = filterable as CursorOwner as SuggestionCursorAdapter
                val phrase = constraint?.toString() ?: ""
                var cursor: Cursor? = null
                // Suggestions are only queried while the search view is actually shown
                if (fa.view.visibility == View.VISIBLE && fa.view.windowVisibility == View.VISIBLE) {
                    try {
                        // Reading count makes a lazily filled cursor load here, on the filtering
                        // thread. A RuntimeException from the query is logged and treated as no
                        // result.
                        cursor = fa.runQuery(fa.queryTarget, phrase)?.also { it.count }
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                    }
                }

                val results = FilterResults()
                // A skipped or failed query publishes a count of 0 with no values.
                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
                return results
            }
        }
    }

    /**
     * Runs on the UI thread after performFiltering. Kinds 0 and 1 assign the filtered list and then
     * redraw.
     */
    public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // For kinds 0 and 1, a null results or a null values fails the cast to a non-null list and
        // throws.
        when (kind) {
            0 -> {
                (filterable as LocationsAdapter).items = results?.values as MutableList<Location2>

                (filterable as LocationsAdapter).notifyDataSetChanged()
            }
            1 -> {
                (filterable as PickUpPointsAdapter).items = results?.values as MutableList<PointOfServiceItem>

                (filterable as PickUpPointsAdapter).notifyDataSetChanged()
            }
            else -> {
                val fa = filterable as CursorOwner

                val oldCursor = fa.cursor
                // results must not be null here. A null cursor leaves the current one in place,
                // and the same cursor is not set twice.
                if (results!!.values != null && results.values !== oldCursor) {
                    (fa as SuggestionCursorAdapter).changeCursor(results.values as Cursor)
                }
            }
        }
    }
}
