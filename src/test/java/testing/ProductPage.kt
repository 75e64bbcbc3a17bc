package testing

import android.content.Intent
import com.telvonia.v2.pdp.ui.ProductDetailFragment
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
