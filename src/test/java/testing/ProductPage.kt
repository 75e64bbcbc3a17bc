package testing

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity with the product's link (the "deeplink" extra the app's links and pushes start it with),
 * hands the started activity to [started] and waits for the product page to show the server's product.
 */
fun openProductPage(productId: String, started: (ActivityController<MainActivity>) -> Unit): ProductDetailFragment {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("deeplink", "app://telvonia/product/$productId")
        .putExtra("ISPAUSE", true)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    started(controller)
    val activity = controller.get()
    val page = waitFor({ "the product page, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductDetailFragment
    }
    assertEquals(R.id.productDetailFragment, activity.getTabController().selectedDestinationId)
    waitFor({ "the server's product on the page" }) { page.viewModel.product() }
    idle()
    return page
}

/** The cell of [size] in a list of sizes. */
fun sizeCellIn(list: RecyclerView, size: String): View {
    val position = waitFor({ "the size $size" }) { (list.adapter as SizeVariantAdapter).differ.currentList.indexOfFirst { it.value == size }.takeIf { it >= 0 } }
    list.scrollToPosition(position)
    return waitFor({ "the size $size's cell" }) { list.findViewHolderForAdapterPosition(position)?.itemView }
}

/** Taps [size] in the page's sizes and waits for the page to show it chosen. */
fun chooseSize(page: ProductDetailFragment, size: String) {
    val sizes = page.binding.sizeVariantsView.binding
    sizeCellIn(sizes.recyclerView, size).performClick()
    waitFor({ "the size $size chosen" }) { page.viewModel.productCode()?.takeIf { it.endsWith("-$size") } }
    idle()
}

/**
 * Lets the start's requests settle: it asks for the cart preview twice (on the token and after the version check),
 * and an answer still in flight when the test adds would land after the add's with the older count.
 */
fun settle() {
    val until = System.currentTimeMillis() + 2_000
    while (System.currentTimeMillis() < until) {
        idle()
        Thread.sleep(20)
    }
}
