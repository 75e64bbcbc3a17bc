package com.telvonia.v2.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorredor.statelayout.StateLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.telvonia.uicomponents.searchbox.SearchBoxView
import com.telvonia.uicomponents.storeselection.StoreSelectionView
// Kept out: the delivery info toolbar's file (marketdeliveryinfotoolbar/JalnoFenInfoToolbarView.kt, only its composables)
// stays out, and the content of both views comes only from FetchHomeJalnoFenInfoUseCase, which stays out (README); their
// lookups below stay with them:
// import com.telvonia.v2.home.ui.gustofloatingbutton.GustoPopupFloatingButtonView
// import com.telvonia.v2.home.ui.marketdeliveryinfotoolbar.JalnoFenInfoToolbarView
import com.telvonia.v2.databinding.FragmentHomeV2Binding
import androidx.viewbinding.ViewBindings
import com.velvevex.telvonia.R

/**
 * Inflates [FragmentHomeV2Binding].
 */
internal object HomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeV2Binding {

    /**
     * Inflates without attaching so the root can be checked and cast first. When attachToRoot is
     * true, container must be non-null or the !! throws.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentHomeV2Binding {
        val view = inflater.inflate(R.layout.fragment_home_v2, container, false)
        // The view is attached before the child checks run, so a missing child throws after the
        // view is already in container.
        if (attachToRoot) container!!.addView(view)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.appBarLayoutHome
        val appBarLayout = ViewBindings.findChildViewById<View>(view, R.id.appBarLayoutHome) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.coordinatorLayoutHome
            // The CoordinatorLayout is only required to exist; it is not passed to the binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.coordinatorLayoutHome) as CoordinatorLayout? != null) {
                // Kept out with JalnoFenInfoToolbarView and GustoPopupFloatingButtonView (see the imports):
                // id = 2131362312
                // val jalnoFenInfoToolbar =
                //     ViewBindings.findChildViewById<View>(view, 2131362312) as JalnoFenInfoToolbarView?
                // if (jalnoFenInfoToolbar != null) {
                //     id = 2131362562
                //     val gustoPopupFloatingButton =
                //         ViewBindings.findChildViewById<View>(view, 2131362562) as GustoPopupFloatingButtonView?
                    run {
                        id = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            id = R.id.searchBoxHome
                            val searchBox = ViewBindings.findChildViewById<View>(view, R.id.searchBoxHome) as SearchBoxView?
                            if (searchBox != null) {
                                id = R.id.stateLayoutHome
                                val stateLayout = ViewBindings.findChildViewById<View>(view, R.id.stateLayoutHome) as StateLayout?
                                if (stateLayout != null) {
                                    id = R.id.storeSelectionHome
                                    val storeSelection =
                                        ViewBindings.findChildViewById<View>(view, R.id.storeSelectionHome) as StoreSelectionView?
                                    if (storeSelection != null) {
                                        id = R.id.swipeRefreshHome
                                        val refreshLayout =
                                            ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshHome) as SwipeRefreshLayout?
                                        if (refreshLayout != null) {
                                            id = R.id.toolbar
                                            // Like the CoordinatorLayout, the
                                            // CollapsingToolbarLayout is only checked for
                                            // presence.
                                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbar) as CollapsingToolbarLayout? != null) {
                                                // The root cast throws ClassCastException if the
                                                // layout root is not a ConstraintLayout.
                                                // Left out with their views: jalnoFenInfoToolbar,
                                                // gustoPopupFloatingButton.
                                                return FragmentHomeV2Binding(
                                                    view as ConstraintLayout, appBarLayout,
                                                    recyclerView, searchBox, stateLayout,
                                                    storeSelection, refreshLayout
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                // }
            }
        }
        // id still holds the last id tried, so the message names the first missing child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
