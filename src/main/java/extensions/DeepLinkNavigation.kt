package extensions

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.velvevex.common.R

/**
 * Opens the product list from this fragment's nav controller, by a category id, a search query,
 * a brand's url path or a routing url (the others stay empty).
 */
fun Fragment.navigateToProductList(
    catId: String = "",
    searchQuery: String = "",
    urlPath: String = "",
    routingUrl: String = "",
    isFromQuickOrder: Boolean = false,
    hideBuyTogetherFromSearchHome: String = ""
) {
    NavHostFragment.findNavController(this).navigate(
        Uri.parse(
            getString(
                R.string.product_list_link,
                Uri.encode(catId),
                Uri.encode(searchQuery),
                Uri.encode(urlPath),
                Uri.encode(routingUrl),
                isFromQuickOrder,
                Uri.encode(hideBuyTogetherFromSearchHome)
            )
        )
    )
}

/** Opens the booking screen for [hotelId]. */
fun Fragment.navigateToBooking(hotelId: String) {
    NavHostFragment.findNavController(this).navigate(Uri.parse(getString(R.string.booking_link, Uri.encode(hotelId))))
}

/** Opens [url] in the app's web page screen, with [title] over it; the url goes in encoded. */
fun Fragment.openEncodedLink(title: String, toolbarTitle: String, url: String) {
    NavHostFragment.findNavController(this).navigate(
        Uri.parse(getString(R.string.web_page_link, Uri.encode(title), Uri.encode(toolbarTitle), Uri.encode(url)))
    )
}
