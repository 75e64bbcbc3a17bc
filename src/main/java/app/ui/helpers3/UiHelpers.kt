/*
 * Declares two abstract callbacks for subclasses, while the companion holds static helpers that
 * need no instance. One group draws the order quick-filter row as Compose chips whose colours and
 * text styles come from theme composition locals. Most helpers build a deep-link URI from a
 * formatted string resource and navigate to it with the NavController found from a fragment or
 * passed in directly, so the URI patterns live in resources and the callers pass only the values.
 * The rest check camera flash support, test a point against a rectangle, and format log lines and
 * durations for the okhttp task runner.
 */
package app.ui.helpers3

import android.graphics.RectF
import android.graphics.Typeface
import android.hardware.Camera
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.text.PlatformTextStyle
import com.velvevex.telvonia.R
import orders.quickfilter.OrderFilterChipState
import orders.quickfilter.OrderQuickFilterViewState
import theme.LocalAppColors
import theme.LocalAppTypography
import com.velvevex.repository.model.enums.LoginOpenType
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
abstract class UiHelpers {
    abstract fun onFontApplied(typeface: Typeface?, isBold: Boolean)

    companion object {
        @Composable
        @JvmStatic
        fun RenderOrderQuickFilters(
            orderQuickFilterViewState: OrderQuickFilterViewState,
            onAction: (OrderFilterChipState) -> Unit
        ) {
            val filters = orderQuickFilterViewState.filters

            // The row is hidden when there are no filters, or when a non-empty query matched
            // nothing; with an empty query, a zero count still shows the chips.
            if (filters.isEmpty() || (orderQuickFilterViewState.count <= 0 && orderQuickFilterViewState.query.length != 0)) return

            LazyRow(
                contentPadding = PaddingValues(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keying by option name lets Compose keep each chip's state when the list changes,
                // so names must be unique, because LazyRow rejects duplicate keys at runtime.
                items(filters, key = { it.option.name }) { filter ->
                    RenderFilterChip(filter) { onAction(filter) }
                }
            }
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first must be the same length as second or exactly one longer, and any other pair
            // throws.
            val lengthDifference = first.length - second.length
            if (lengthDifference < 0 || lengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)

            // Characters alternate starting with first, e.g. "ace" and "bd" give "abcde". The
            // builder's capacity is the exact result length.
            for (i in first.indices) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun encodeUriParts(vararg parts: String): Array<String> =
            parts.map { Uri.encode(it) }.toTypedArray()

        @Composable
        @JvmStatic
        fun RenderFilterChip(filter: OrderFilterChipState, onAction: () -> Unit) {
            val option = filter.option
            val isSelected = option.isSelected

            // Colours are read from composition locals, so the chip follows whichever theme
            // provides them.
            val backgroundColor = if (isSelected) LocalAppColors.current.selectedChipBackground else LocalAppColors.current.chipBackground
            val border = BorderStroke(
                1.dp,
                if (isSelected) LocalAppColors.current.selectedChipBorder else LocalAppColors.current.chipBorder
            )

            // The clip comes first so the rectangular background is rounded to the 12dp border
            // shape. The padding comes after clickable so the padded area is part of the
            // click target.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(backgroundColor, RectangleShape)
                    .border(border.width, border.brush, RoundedCornerShape(12.dp))
                    .clickable(onClick = onAction)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                val text = option.name
                // Turning off font padding keeps the text's height to its line box, so the 8dp
                // vertical padding alone sets the chip's height.
                val style = if (isSelected) {
                    LocalAppTypography.current.chipSelected.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
                } else {
                    LocalAppTypography.current.chip.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
                }

                Text(text = text, style = style)
            }
        }

        @JvmStatic
        fun openDefaultLink(fragment: Fragment) {
            // findNavController throws if the fragment is not hosted within a navigation host,
            // which holds for every fragment-based helper here.
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.default_link)))
        }

        @JvmStatic
        fun openNormalLink(fragment: Fragment) {
            // The enum's ordinal becomes the id, so reordering LoginOpenType constants changes the
            // link that is opened.
            openLinkWithId(fragment, LoginOpenType.NORMAL_OPEN.ordinal)
        }

        @JvmStatic
        fun openLinkWithId(fragment: Fragment, id: Int) {
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.id_link, id)))
        }

        @JvmStatic
        fun openItemLinkInPlace(navController: NavHostController, id: String) {
            // Unlike openItemLink, the second format argument is always the encoding of an empty
            // string, so only id varies the link.
            val encodedSku = encodeUriParts("")[0]
            navController.navigate(Uri.parse(navController.context.getString(R.string.open_item, id, encodedSku)))
        }

        @JvmStatic
        fun openEncodedLink(navController: NavHostController, itemId: String?, uid: String?, sku: String?) {
            // Only sku is URI-encoded, while itemId and uid go into the pattern as given.
            navController.navigate(Uri.parse(navController.context.getString(R.string.titled_link, itemId, uid, Uri.encode(sku))))
        }

        // Each set bit of extraParam replaces the matching argument with the placeholder string.
        @JvmStatic
        fun openProductListWithDefaults(
            fragment: Fragment,
            categoryId: String?,
            searchTerm: String?,
            brandValue: String?,
            brandId: String?,
            extraParam: Int
        ) {
            // Bits 2, 0x10, 0x20 and 0x80 replace categoryId, searchTerm, brandValue and brandId
            // respectively, and other bits have no effect. url, pickupStore and bannerId always
            // take the placeholder, e.g. extraParam 0x12 replaces categoryId and searchTerm as
            // well.
            val url = fragment.getString(R.string.null_string)
            val categoryId = if (extraParam and 2 != 0) fragment.getString(R.string.null_string) else categoryId
            val pickupStore = fragment.getString(R.string.null_string)
            val searchTerm = if (extraParam and 0x10 != 0) fragment.getString(R.string.null_string) else searchTerm
            val brandValue = if (extraParam and 0x20 != 0) fragment.getString(R.string.null_string) else brandValue
            val bannerId = fragment.getString(R.string.null_string)
            val ofcCategoryId = if (extraParam and 0x80 != 0) fragment.getString(R.string.null_string) else brandId

            // Every string argument is encoded, so reserved characters such as '&' or '/' stay
            // inside their own slot. The third argument is always false.
            NavHostFragment.findNavController(fragment).navigate(
                Uri.parse(
                    fragment.getString(
                        R.string.open_product_list,
                        Uri.encode(url),
                        Uri.encode(categoryId),
                        false,
                        Uri.encode(pickupStore),
                        Uri.encode(searchTerm),
                        Uri.encode(brandValue),
                        bannerId?.let { Uri.encode(it) },
                        ofcCategoryId?.let { Uri.encode(it) }
                    )
                )
            )
        }

        @JvmStatic
        fun openLinkWithParam(fragment: Fragment, param: String?) {
            // param is inserted without encoding.
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.normal_open, param)))
        }

        @JvmStatic
        fun openTitledLink(fragment: Fragment, className: String, title: String, url: String) {
            // Only url is encoded, so className and title must already be safe to put inside a
            // URI.
            NavHostFragment.findNavController(fragment).navigate(
                Uri.parse(
                    fragment.getString(
                        R.string.titled_link,
                        className,
                        title,
                        Uri.encode(url)
                    )
                )
            )
        }

        @JvmStatic
        fun openWebLink(fragment: Fragment, title: String?, url: String) {
            NavHostFragment.findNavController(fragment).navigate(
                Uri.parse(fragment.getString(R.string.web_link, title, Uri.encode(url)))
            )
        }

        /**
         * A help page: the web page of [url] under the title [pageName] ([name] is the row's own).
         */
        @JvmStatic
        fun openFAQWebPage(fragment: Fragment, pageName: String, name: String, url: String) {
            // Delegates to openWebLink with pageName as the shown title.
            openWebLink(fragment, pageName, url)
        }

        @JvmStatic
        fun openHelpLink(fragment: Fragment) {
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.help_link)))
        }

        @JvmStatic
        fun openLinkWithArgs(fragment: Fragment, id: Int, title: String?, param: String?) {
            // None of the arguments is encoded, and the resource pattern decides how id is
            // formatted.
            NavHostFragment.findNavController(fragment).navigate(
                Uri.parse(
                    fragment.getString(
                        R.string.titled_id_link,
                        id,
                        title,
                        param
                    )
                )
            )
        }

        @JvmStatic
        fun openAccountLink(fragment: Fragment) {
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.open_account_link)))
        }

        @JvmStatic
        fun openSupportLink(fragment: Fragment) {
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.open_support_link)))
        }

        @JvmStatic
        fun openItemLink(fragment: Fragment, id: String, sku: String?) {
            // A null sku becomes an empty string before encoding, and the single-element array
            // from encodeUriParts is unwrapped.
            val encodedSku = encodeUriParts(sku ?: "")[0]
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.open_item, id, encodedSku)))
        }

        @JvmStatic
        fun navigateToSearch(fragment: Fragment, searchTerm: String) {
            // searchTerm is encoded so that spaces and separators stay part of the query.
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.daheager, Uri.encode(searchTerm))))
        }

        // Each set bit of extraParam replaces the matching argument with its default value.
        @JvmStatic
        fun navigateToProductList(
            navController: NavHostController,
            url: String,
            categoryId: String?,
            ignoreCase: Boolean,
            pickupStore: String,
            searchTerm: String,
            brandValue: String,
            extraParam: Int
        ) {
            val context = navController.context
            // Bit 1 replaces url, 2 categoryId, 4 forces ignoreCase to false, 8 pickupStore, 0x10
            // searchTerm and 0x20 brandValue. The last two slots always take the placeholder, e.g.
            // extraParam 5 replaces url and sets ignoreCase to false.
            val url = if (extraParam and 1 != 0) context.getString(R.string.null_string) else url
            val categoryId = if (extraParam and 2 != 0) context.getString(R.string.null_string) else categoryId
            val ignoreCase = if (extraParam and 4 != 0) false else ignoreCase
            val pickupStore = if (extraParam and 8 != 0) context.getString(R.string.null_string) else pickupStore
            val searchTerm = if (extraParam and 0x10 != 0) context.getString(R.string.null_string) else searchTerm
            val brandValue = if (extraParam and 0x20 != 0) context.getString(R.string.null_string) else brandValue
            val nullString = context.getString(R.string.null_string)
            val ofcCategoryId = context.getString(R.string.null_string)

            navController.navigate(
                Uri.parse(
                    context.getString(
                        R.string.open_product_list,
                        Uri.encode(url),
                        Uri.encode(categoryId),
                        ignoreCase,
                        Uri.encode(pickupStore),
                        Uri.encode(searchTerm),
                        Uri.encode(brandValue),
                        nullString?.let { Uri.encode(it) },
                        ofcCategoryId?.let { Uri.encode(it) }
                    )
                )
            )
        }

        // Opens the list form: a new list when wishlist is null, else that list to edit. position is
        // the list's row, which the form does not read.
        @JvmStatic
        fun navigateTo(fragment: Fragment, position: Int, wishlist: Wishlists?, navOptions: NavOptions?) {
            // The destination is chosen by id with the list under the "wishlist" key; bundleOf
            // throws for a value type that a Bundle cannot hold.
            NavHostFragment.findNavController(fragment).navigate(R.id.favoriteAddListFragment, bundleOf("wishlist" to wishlist), navOptions)
        }

        @JvmStatic
        fun navigateToOrder(fragment: Fragment, orderId: String) {
            // orderId is inserted without encoding.
            NavHostFragment.findNavController(fragment).navigate(Uri.parse(fragment.getString(R.string.order_open, orderId)))
        }

        @JvmStatic
        fun isFlashSupported(camera: Camera?): Boolean {
            // Returns true only for a camera whose current flash mode is set and whose supported
            // modes offer more than a lone "off", e.g. ["off"] gives false and ["off", "torch"]
            // gives true.
            camera?.let {
                val parameters = it.parameters
                if (parameters.flashMode != null) {
                    val supportedFlashModes = parameters.supportedFlashModes
                    if (!supportedFlashModes.isNullOrEmpty() && !(supportedFlashModes.size == 1 && supportedFlashModes[0] == "off")) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun containsPoint(rect: RectF, x: Float, y: Float): Boolean {
            // All four edges count as inside, unlike RectF.contains, which leaves out the right
            // and bottom edges.
            return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
        }

        // message is left-aligned and padded to 22 characters so the task names line up. A null message prints
        // as "null".
        @JvmStatic
        fun logFine(task: Task, queue: TaskQueue, message: String?) {
            // Produces lines of the form "<queue name> <message padded to 22>: <task name>", e.g.
            // message "starting" is followed by 14 spaces before the colon.
            val logger = TaskRunner.logger
            val prefix = queue.toString() // a TaskQueue's text is its name
            val sepPart = String.format("%-22s", message)
            logger.fine("$prefix $sepPart: ${task.name}")
        }

        @JvmStatic
        fun formatDuration(durationNanos: Long): String {
            val formatted = when {
                // Adding half a unit for positive values and subtracting it for negative ones
                // makes the truncating division round half away from zero. The 999500 cut-offs
                // send values that would round to 1000 up to the next unit, e.g. 999600 ns gives
                // "1 ms" rather than "1000 µs", and 1500 ns gives "2 µs". Zero gives "0 µs".
                durationNanos <= -999500000L -> "${(durationNanos - 500000000) / 1000000000} s "
                durationNanos <= -999500L -> "${(durationNanos - 500000) / 1000000} ms"
                durationNanos <= 0L -> "${(durationNanos - 500) / 1000} \u00b5s"
                durationNanos < 999500L -> "${(durationNanos + 500) / 1000} \u00b5s"
                durationNanos < 999500000L -> "${(durationNanos + 500000) / 1000000} ms"
                else -> "${(durationNanos + 500000000) / 1000000000} s "
            }
            // Seconds carry a trailing space so that every unit is two characters wide, and %6s
            // then right-aligns the text, e.g. "2 µs" becomes "  2 µs".
            return String.format("%6s", formatted)
        }
    }

    /**
     * Second abstract hook for subclasses; the companion's helpers call neither this nor
     * onFontApplied.
     */
    abstract fun onStatusChanged(result: Int)
}
