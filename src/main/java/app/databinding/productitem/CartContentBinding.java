/*
 * Abstract holder for the cart screen's views: a scroll view, a coordinator layout, a recycler
 * view, a shimmer layout, three text views, an image view, two Compose views, four cart sub-views,
 * a footer view and a nested ButtonCardBinding. The constructor only stores each reference in a
 * final field. Subclasses such as CartFragmentBinding add the flag word and the binding steps, and
 * CartFragmentBinding forwards lifecycle, pending checks, invalidation and execution to
 * noItemBinding.
 */
package app.databinding.productitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velvevex.cart.ui.couponslist.CartCouponsListView;
import com.velvevex.cart.ui.ordernote.CartOrderNoteView;
import com.velvevex.cart.ui.products.CartProductsView;
import com.velvevex.cart.ui.promotionlist.CartPromotionListView;
import com.velvevex.common.ui.custom.SafeNestedScrollView;

public abstract class CartContentBinding extends androidx.databinding.ViewDataBinding {

    public final SafeNestedScrollView scrollView;

    /**
     * Takes views that the caller has already resolved and assigns them one to one. No view is
     * looked up, tagged or null-checked here, and no rebind is requested.
     */
    public CartContentBinding(Object bindingComponent, View view, CartProductsView productsView, CoordinatorLayout coordinator, CartCouponsListView couponsView, AppCompatImageView emptyIcon, ComposeView composeHeader, SafeNestedScrollView scrollView, ButtonCardBinding noItemBinding, CartOrderNoteView orderNoteView, ComposeView composePromo, CartPromotionListView promotionView, RecyclerView itemList, ShimmerFrameLayout shimmerLayout, AppCompatTextView totalText, AppCompatTextView discountText, AppCompatTextView payText, View footerView) {
        // The first argument is 1 here, where the other bindings pass 0. CartFragmentBinding.onFieldChange
        // reacts to local field id 0.
        super(bindingComponent, view, 1);
        this.productsView = productsView;
        this.coordinator = coordinator;
        this.couponsView = couponsView;
        this.emptyIcon = emptyIcon;
        this.composeHeader = composeHeader;
        this.scrollView = scrollView;
        // noItemBinding is a binding, not a view, and keeps its own dirty flags.
        // CartFragmentBinding calls it from four methods, so it must be non-null before any of
        // them runs.
        this.noItemBinding = noItemBinding;
        this.orderNoteView = orderNoteView;
        this.composePromo = composePromo;
        this.promotionView = promotionView;
        this.itemList = itemList;
        this.shimmerLayout = shimmerLayout;
        this.totalText = totalText;
        this.discountText = discountText;
        this.payText = payText;
        this.footerView = footerView;
    }


    public final CoordinatorLayout coordinator;

    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView discountText;

    public final AppCompatTextView totalText;

    public final CartProductsView productsView;
    public final ComposeView composeHeader;
    public final RecyclerView itemList;
    public final CartOrderNoteView orderNoteView;
    public final ComposeView composePromo;
    public final AppCompatTextView payText;
    public final View footerView;
    public final CartCouponsListView couponsView;
    public final CartPromotionListView promotionView;
    public final AppCompatImageView emptyIcon;
    public final ButtonCardBinding noItemBinding;
}
