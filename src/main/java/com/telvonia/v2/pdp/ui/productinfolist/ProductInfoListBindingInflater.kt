/*
 * Builds the view binding for the product info list screen from its layout, shaped as a function
 * of inflater, parent and attach flag so it can be handed to a base fragment as a constructor
 * argument. The layout is inflated detached, optionally added to the parent, and then each
 * required child is found by id in a fixed order. The first missing child stops the build with a
 * NullPointerException naming its resource. Only when every child is present are the root and
 * children passed to the binding's constructor.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.telvonia.uicomponents.favoritelayout.FavoriteView
import com.telvonia.v2.R
import com.telvonia.v2.databinding.FragmentProductInfoAllBinding
import com.telvonia.v2.pdp.ui.bottombox.ProductDetailBottomBoxView
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView
import com.telvonia.v2.pdp.ui.toolbar.cart.ToolbarCartView
import com.telvonia.v2.pdp.ui.toolbar.title.ProductDetailToolbarTitleView

/**
 * A singleton with no fields, so one instance can be shared by fragments inflating this layout.
 */
internal object ProductInfoListBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductInfoAllBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentProductInfoAllBinding {
        // Inflating with attachToRoot false, even when attaching, uses the parent only for layout
        // params and returns the layout's own root rather than the parent. Attaching is then done
        // explicitly below.
        val view = inflater.inflate(R.layout.fragment_product_info_all, parent, false)
        if (attachToRoot) {
            // A true attachToRoot requires a non-null parent: with a null parent the !! throws
            // before any child lookup.
            parent!!.addView(view)
        }
        // Lookups search only below the inflated root. The message uses the full resource name, so
        // a missing view can be traced to its id.
        val toolbarCart =
            ViewBindings.findChildViewById<ToolbarCartView>(view, R.id.toolbar_cart)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.toolbar_cart
                    )}"
                )
        // Each nested check below follows the same rule: a null lookup throws at once, so later
        // views are never searched once one is missing.
        val favorite = ViewBindings.findChildViewById<FavoriteView>(view, R.id.favorite)
        if (favorite == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.favorite)}"
            )
        } else {
            // The app bar layout must be present for inflation to succeed, though the binding
            // below is built without it.
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout)
            if (appBarLayout == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.app_bar_layout)}"
                )
            } else {
                val imageView =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.image_view)}"
                    )
                } else {
                    val bottomBox = ViewBindings.findChildViewById<ProductDetailBottomBoxView>(view, R.id.bottom_box)
                    if (bottomBox == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(R.id.bottom_box)}"
                        )
                    } else {
                        val toolbarTitle =
                            ViewBindings.findChildViewById<ProductDetailToolbarTitleView>(view, R.id.toolbar_title)
                        if (toolbarTitle == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ${view.resources.getResourceName(
                                    R.id.toolbar_title
                                )}"
                            )
                        } else {
                            val productHeaderInfo = ViewBindings.findChildViewById<ProductHeaderInfoView>(
                                view,
                                R.id.productHeaderInfo
                            )
                            if (productHeaderInfo == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ${view.resources.getResourceName(
                                        R.id.productHeaderInfo
                                    )}"
                                )
                            } else {
                                val tabLayout =
                                    ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
                                if (tabLayout == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ${view.resources.getResourceName(
                                            R.id.tab_layout
                                        )}"
                                    )
                                } else {
                                    val pager =
                                        ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                                    if (pager == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ${view.resources.getResourceName(
                                                R.id.pager
                                            )}"
                                        )
                                    } else {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout, and any other root type throws
                                        // ClassCastException here. The arguments are positional,
                                        // so their order must match the binding's constructor
                                        // parameters.
                                        return FragmentProductInfoAllBinding(
                                            view as ConstraintLayout,
                                            toolbarCart,
                                            favorite,
                                            imageView,
                                            bottomBox,
                                            toolbarTitle,
                                            productHeaderInfo,
                                            tabLayout,
                                            pager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
