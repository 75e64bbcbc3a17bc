package pool

import com.telvonia.widgets.ui.items.banner.item.BannerWidgetItemType
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerWidgetItem
import com.telvonia.widgets.ui.items.expressorder.ExpressOrderWidgetViewItem
import com.telvonia.widgets.ui.items.loading.LoadingWidgetItem
import com.telvonia.widgets.ui.items.productcard.item.ProductWidgetItem
import com.telvonia.widgets.ui.items.showcase.ShowcaseProductsWidgetItem
import com.telvonia.widgets.ui.items.singlebanner.SingleBannerWidgetItem
import viewstate.WidgetItemType

/**
 * The home list's row kinds: [registry] holds the widget item of each widget type the list can show,
 * and [viewPool] is the view pool, keeping up to [maxRecycledViews] rows of each kind, that the list
 * shares with its nested widget lists.
 */
class RecycledViewPoolFactory(private val maxRecycledViews: Int) {

    val registry = WidgetItemRegistry(
        listOf(
            BannerWidgetItemType(2), BannerWidgetItemType(1),
            SingleBannerWidgetItem(),
            BannerWidgetItemType(0),
            CarouselBannerWidgetItem(),
            ProductWidgetItem(0),
            ProductWidgetItem(1),
            ShowcaseProductsWidgetItem(), ExpressOrderWidgetViewItem(),
            LoadingWidgetItem()
        )
    )

    class WidgetItemRegistry(val delegates: List<WidgetItemType>)
}
