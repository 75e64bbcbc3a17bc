/*
 * Derives pixel sizes and a RecyclerView layout manager for a widget from its type and view
 * properties, falling back to defaults when either is null. Every getter recomputes from the
 * system display metrics on each access.
 */
package home.widget

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.widget.WidgetType
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetViewProperties
import com.velvevex.repository.model.enums.LayoutManagerType

data class WidgetLayoutState(val widgetType: WidgetType?, val viewProperties: WidgetViewProperties?){

    val bottomPaddingPx: Int get() {
        return dpToPx(viewProperties?.bottomPadding ?: 0.0).toInt()
    }

    /**
     * Example: a width of 468 and a height of 441 give "468/441".
     */
    val imageSizeKey: String get() {
        return itemWidthPx.toString() + "/" + imageHeightPx
    }

    /**
     * Defaults to 8dp here, while itemWidthPx falls back to 16dp for the same property.
     */
    val itemSpacingPx: Int get() {
        return dpToPx(viewProperties?.itemSpace ?: 8.0).toInt()
    }

    val imageHeightPx: Int get() {
        // Example: 468 / 1.06 = 441.5, which truncates to 441.
        return (itemWidthPx.toDouble() / (viewProperties?.imageAspectRatio ?: 1.06)).toInt()
    }

    val itemWidthPx: Int get() {
        // Subtracts the gaps between items plus the widget spacing, then divides by the visible
        // count. Example: at 1080px and density 3 with itemSpace 16, 2 visible items and spacing
        // 32, (1080 - 48 × 3) / 2 = 468.
        return (((Resources.getSystem().displayMetrics.widthPixels.toDouble() - dpToPx(
            ((viewProperties?.itemSpace ?: 16.0) * ((viewProperties?.visibleItemCount
                ?: 1.0) - 1.0)) + (widgetType?.spacing ?: 32.0)
        )) / (viewProperties?.visibleItemCount ?: 1.0)).toInt())
    }

    val topPaddingPx: Int get() {
        return dpToPx(viewProperties?.topPadding ?: 16.0).toInt()
    }
    fun createLayoutManager(context: Context): LinearLayoutManager {
        // The !! throws NullPointerException when widgetType or its layoutManagerType is null.
        return when (widgetType?.layoutManagerType!!) {
            // The span count is the visible item count truncated to an Int, or 1 when it is
            // missing.
            LayoutManagerType.GRID -> GridLayoutManager(context, viewProperties?.visibleItemCount?.toInt() ?: 1).apply {
                initialPrefetchItemCount = 4
            }
            LayoutManagerType.VERTICAL -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
                initialPrefetchItemCount = 5
            }
            else -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 5
            }
        }
    }

    // Density pixels of the screen for the view properties' sizes, given in dp (app.common3.AppUtils.dpToPx,
    // which waits in the cart part's list).
    private fun dpToPx(dp: Double): Double = dp * Resources.getSystem().displayMetrics.density

    override fun toString(): String {
        return "WidgetViewPropertiesViewState(widgetType=$widgetType, viewProperties=$viewProperties)"
    }
}
