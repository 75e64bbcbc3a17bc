package com.telvonia.v2.pdp.ui.pickupfromstore

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.layout2.PickupFromStoreNavAction
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItemState
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.idle
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PickupFromStoreThrowawayTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    private fun args(code: String, name: String, brand: String, variant: VariantItem?, type: VariantType) = PickupFromStoreArguments(
        code, code, "", variant?.code ?: code, name, 10.0, 10.0, brand, null, null, type, null,
        ProductHeaderInfo(name, null, brand), variant, variant?.let { listOf(it) }, false, null, variant?.value, null, null, null, 0
    )

    private fun open(arguments: PickupFromStoreArguments): PickupFromStoreFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("ISPAUSE", true)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val nav = waitFor({ "the tab's nav controller" }) { activity.getTabController().selectedNavController?.takeIf { activity.getTabController().selectedFragment?.view != null } }
        nav.navigate(PickupFromStoreNavAction(arguments))
        val f = waitFor({ "the pickup page" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? PickupFromStoreFragment
        }
        waitFor<View>({ "its view" }) { f.view }
        return f
    }

    private fun dump(tag: String, f: PickupFromStoreFragment) {
        idle()
        println("[$tag] texts: " + texts(f.requireView()))
        val b = f.binding
        println("[$tag] cityFilter shown=${b.cityFilterView.findViewById<View>(com.velvevex.telvonia.R.id.recyclerView)!!.isShown} cities=${texts(b.cityFilterView)} points=${b.pointsList.adapter?.itemCount} " +
            "cityLabel=${b.cityLabel.visibility == View.VISIBLE} content=${b.content.visibility == View.VISIBLE} toolbarCount=" +
            texts(b.toolbar))
    }

    @Test
    fun apples() {
        start.signIn()
        val variant = VariantItem("P3001", "1 kg", null, VariantItemState.SELECTED, 50, true, true, null, null, null, true, VariantType.SINGLE_VARIANT, 10.0, 10.0)
        val f = open(args("P3001", "Apples 1 kg", "Farmgate", variant, VariantType.SINGLE_VARIANT))
        waitFor({ "points" }) { f.binding.pointsList.adapter?.itemCount?.takeIf { it > 0 } }
        dump("loaded", f)
        // tap the city "Ankara" in the city filter
        val cityRecycler = f.binding.cityFilterView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.velvevex.telvonia.R.id.recyclerView)!!
        idle()
        val ankara = waitFor({ "Ankara" }) { (0 until cityRecycler.childCount).map { cityRecycler.getChildAt(it) }.firstOrNull { "Ankara" in texts(it) } }
        ankara.performClick()
        idle(); Thread.sleep(300); idle()
        dump("after Ankara", f)
        // choose the first store, then add to cart
        f.binding.pointsList.getChildAt(0).performClick()
        idle(); Thread.sleep(300); idle()
        dump("after store tap", f)
        f.binding.addToCartButton.performClick()
        val entries = try { waitFor({ "cart" }) { start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() } } } catch (e: Throwable) { println("no cart: $e"); null }
        println("[cart] " + entries?.map { "${it.code} x${it.quantity}" } + " pickUpStore=" + start.server.shop.carts.values.map { it.pickUpStore })
        dump("after add", f)
    }

    @Test
    fun shirt() {
        start.signIn()
        val m = VariantItem("P1001-M", "M", null, VariantItemState.SELECTED, 10, true, true, null, null, null, true, VariantType.SIZE_VARIANT, 399.9, 499.9)
        val f = open(args("P1001", "Cotton Shirt", "Northwind", m, VariantType.SIZE_VARIANT))
        waitFor({ "points" }) { f.binding.pointsList.adapter?.itemCount?.takeIf { it > 0 } }
        dump("shirt", f)
        f.binding.pointsList.getChildAt(0).performClick()
        idle(); Thread.sleep(300); idle()
        dump("shirt after store tap", f)
        f.binding.addToCartButton.performClick()
        val entries = try { waitFor({ "cart" }) { start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() } } } catch (e: Throwable) { println("no cart: $e"); null }
        idle(); Thread.sleep(300); idle()
        println("[shirt cart] " + entries?.map { "${it.code} x${it.quantity}" } + " pickUpStore=" + start.server.shop.carts.values.map { it.pickUpStore })
        dump("shirt after add", f)
        // the size chooser from the header
        f.binding.productHeader.onSizeVariantClicked?.invoke()
        idle()
        val dlg = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        println("[shirt sizes] " + (dlg?.listView?.adapter?.let { a -> (0 until a.count).map { a.getItem(it) } }))
    }
}
