/*
 * Concrete cart-screen binding that tracks changes in one flag word and delegates to the nested
 * noItemBinding. The static block registers the included layout and fills VIEW_ID_MAP.
 * onFieldChange marks bit 1, and invalidateAll sets 4 and invalidates the nested binding.
 * executeBindings clears the flags and then executes the nested binding. hasPendingBindings checks
 * this binding's flags first and otherwise asks the nested one, so pending work in either makes
 * the screen pending.
 */
package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velvevex.cart.R;
import com.velvevex.cart.ui.couponslist.CartCouponsListView;
import com.velvevex.cart.ui.ordernote.CartOrderNoteView;
import com.velvevex.cart.ui.products.CartProductsView;
import com.velvevex.cart.ui.promotionlist.CartPromotionListView;
import com.velvevex.common.ui.custom.SafeNestedScrollView;

import androidx.databinding.ViewDataBinding;

public final class CartFragmentBinding extends CartContentBinding {

    /**
     * Sized 22, one past the highest slot index, 21, that VIEW_ID_MAP uses.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;


    static {
        // Registers the included cart_no_item_view layout.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"cart_no_item_view"}, new int[]{4}, new int[]{R.layout.cart_no_item_view});
        // Slots 5 to 21 follow slot 4, which setIncludes gives the included layout, so no two
        // entries share a slot.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.serverErrorAppBar, 5);
        VIEW_ID_MAP.put(R.id.toolbar, 6);
        VIEW_ID_MAP.put(R.id.title_icon, 7);
        VIEW_ID_MAP.put(R.id.dialogTitleText, 8);
        VIEW_ID_MAP.put(R.id.totalText, 9);
        VIEW_ID_MAP.put(R.id.discountText, 10);
        VIEW_ID_MAP.put(R.id.shimmerLayout, 11);
        VIEW_ID_MAP.put(R.id.coordinator, 12);
        VIEW_ID_MAP.put(R.id.cartScrollView, 13);
        VIEW_ID_MAP.put(R.id.composeHeader, 14);
        VIEW_ID_MAP.put(R.id.recyclerView, 15);
        VIEW_ID_MAP.put(R.id.footerView, 16);
        VIEW_ID_MAP.put(R.id.productsView, 17);
        VIEW_ID_MAP.put(R.id.orderNoteView, 18);
        VIEW_ID_MAP.put(R.id.promotionView, 19);
        VIEW_ID_MAP.put(R.id.couponsView, 20);
        VIEW_ID_MAP.put(R.id.composePromo, 21);
    }

    /**
     * The constructor calls neither invalidateAll nor setRootTag, so dirtyFlags stays 0 until
     * invalidateAll or onFieldChange sets it.
     */
    public CartFragmentBinding(Object bindingComponent, View view, CartProductsView productsView, CoordinatorLayout coordinator, CartCouponsListView couponsView, AppCompatImageView emptyIcon, ComposeView composeHeader, SafeNestedScrollView scrollView, ButtonCardBinding noItemBinding, CartOrderNoteView orderNoteView, ComposeView composePromo, CartPromotionListView promotionView, RecyclerView itemList, ShimmerFrameLayout shimmerLayout, AppCompatTextView totalText, AppCompatTextView discountText, AppCompatTextView payText, View footerView) {
        super(bindingComponent, view, productsView, coordinator, couponsView, emptyIcon, composeHeader, scrollView, noItemBinding, orderNoteView, composePromo, promotionView, itemList, shimmerLayout, totalText, discountText, payText, footerView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Example: onFieldChange(0, obj, 0) ORs in bit 1 and returns true, while onFieldChange(0,
        // obj, 5) returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding receives the same owner right after this binding gets it.
        this.noItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock is released before the nested binding is asked, so its own lock is never taken
        // while this one is held.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.noItemBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        // Value 4 is the full-rebind request. The nested binding is invalidated too, before requestRebind()
        // runs.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.noItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view here reads the flags, so clearing them is the only local work. The nested
        // binding is executed next.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The nested binding is handed to the base-class executeBindingsOn. Because the local
        // flags were cleared first, a field change during that call leaves this binding pending
        // again.
        executeBindingsOn(this.noItemBinding);
    }

    /** The layout declares no variables, so every id counts as set, as generated bindings answer. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
