/*
 * Routes values from a flow to one of three handlers, chosen by the kind given at construction;
 * page serves as either a page number or an insert position. Kind 0 reads each value as a
 * wishlist-detail result for an AccountFavoriteDetailViewModel owner. Kind 1 reads it as widget
 * data for a HomeFragment owner. Any other kind forwards page and widget data as a pair to an
 * owner that is itself a flow collector. The owner is cast on every emit, so a kind that does not
 * match the owner type throws ClassCastException.
 */
package favoritedetail

import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.velvevex.repository.model.entities.account.favorite.WishListDetailEntity
import com.telvonia.v2.home.ui.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.state.ViewState
import utils.toRecyclerItems
import app.home.widget.WidgetData
import app.home.widget.WidgetType

class FavoriteDataCollector(
    private val page: Int,
    private val kind: Int,
    private val owner: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as Result2<WishListDetailEntity?>
                // IdleState marks the initial result and leaves isBusy untouched; every later
                // result overwrites it.
                val isFirstTime = result is IdleState
                val f = (owner as AccountFavoriteDetailViewModel)
                if (!isFirstTime) {
                    f.isBusy = result is Success
                }
                when (result) {
                    is Success -> {
                        val data = result.data
                        // The response keeps its pagination data, but currentPage is replaced by
                        // this collector's page.
                        f.response = data?.widgetPaginationResponse?.copy(currentPage = page)
                        val currentViewData = f.wishlistItems
                        // Page 1 replaces the list with the new products, and any later page
                        // appends them to the current value: 10 held items plus 10 new gives 20.
                        // On a later page with a null current value, mergedList is null.
                        val mergedList = if (page == 1) {
                            data?.products.orEmpty()
                        } else {
                            currentViewData.value?.plus(data?.products.orEmpty())
                        }
                        currentViewData.k(mergedList)
                    }
                    is Failure -> f.onFailure(result.error)
                    is ViewState -> f.onViewState(result)
                }
            }
            1 -> {
                val widgetData = value as WidgetData
                val f = (owner as HomeFragment)
                // Any status other than SUCCESS cancels the fragment's widget job and leaves the
                // widgets unchanged.
                if (widgetData.widgetStatus != WidgetStatus.SUCCESS) {
                    f.widgetJob?.cancel(null)
                } else {
                    val currentWidgets = f.widgetsState.value?.widgets.orEmpty()
                    val place = page
                    val widgetMapper = f.widgetMapper

                    // ExpressOrder widgets are dropped from the current list before the new items
                    // are inserted.
                    currentWidgets.filter { it.widgetType != WidgetType.ExpressOrder }
                        .toMutableList().apply {
                            val recyclerItems = toRecyclerItems(widgetData)
                            val result = widgetMapper.map(recyclerItems).items
                            // Mapped items go in at index page, and addAll throws
                            // IndexOutOfBoundsException if page exceeds the filtered size, e.g.
                            // page 5 on a list of 3.
                            addAll(place, result)
                            f.widgetsState.k(f.widgetsState.value?.updateWidgets(this))
                        }
                }
            }
            else -> {
                // Other kinds pair page with the widget data and suspend in the owner's own emit
                // until it returns.
                val widgetData = value as WidgetData
                (owner as FlowCollector<Pair<Int, WidgetData>>).emit(Pair(page, widgetData))
            }
        }
    }
}
