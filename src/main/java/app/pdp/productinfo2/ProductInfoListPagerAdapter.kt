/*
 * Supplies the ViewPager2 pages for the product info screen. Each entry in the mutable tabs list
 * becomes one page, and createFragment builds a new fragment for the tab at that position. The
 * fragment gets its data from the shared arguments through a Bundle. The page count follows the
 * list size, so tabs must be filled before the pager asks for pages.
 */
package app.pdp.productinfo2

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListArguments
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsFragment
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsArguments
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsFragment
import com.telvonia.v2.pdp.ui.productinfolist.returnconditions.DeliveryReturnConditionsFragment

import androidx.viewpager2.adapter.FragmentStateAdapter

import productinfo.ProductInfoTab

import kotlin.NoWhenBranchMatchedException

class ProductInfoListPagerAdapter(
    fragment: ProductInfoListFragment,
    val arguments: ProductInfoListArguments,
) : FragmentStateAdapter(fragment) {

    /**
     * Starts empty at construction, and its order sets the page order.
     */
    val tabs: ArrayList<ProductInfoTab> = arrayListOf()

    override fun getItemCount(): Int = tabs.count()

    /**
     * A tab value with no branch below reaches else and throws.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        ProductInfoTab.productAllInfo -> ProductAllInfoAndFacetsFragment().apply {
            arguments = Bundle().apply {
                // The qualified this@ is needed because inside apply a bare arguments would
                // resolve to the new fragment's own arguments.
                putParcelable(
                    "BUNDLE_PRODUCT_ALL_INFO_KEY",
                    ProductAllInfoAndFacetsArguments(productAllInfoAndFacets = this@ProductInfoListPagerAdapter.arguments.productAllInfoAndFacets)
                )
            }
        }
        // This page and the delivery-return page receive only the product id, not the full info
        // object.
        ProductInfoTab.installmentOptions -> InstallmentOptionsFragment().apply {
            arguments = Bundle().apply {
                putString("productId", this@ProductInfoListPagerAdapter.arguments.productId)
            }
        }
        ProductInfoTab.deliveryReturnConditions -> DeliveryReturnConditionsFragment().apply {
            arguments = Bundle().apply {
                putString("productId", this@ProductInfoListPagerAdapter.arguments.productId)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
