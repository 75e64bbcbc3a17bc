/*
 * Resolves an inflated layout's root view to its data-binding object for the cart module's
 * layouts. A static SparseIntArray turns each layout resource id into a small case number.
 * getDataBinder(component, View, int) reads that number and checks that the root's plain tag is
 * the matching "layout/<name>_0" string. It then either builds the binding itself from the views
 * BoundViews.map returns, or hands the root to a binding constructor. Bindings built here are
 * stored on the root under R.id.dataBinding before invalidateAll() runs, and collectDependencies()
 * names three more mappers.
 */
package com.velvevex.cart;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.cart.ui.couponslist.CartCouponsListView;
import com.velvevex.cart.ui.ordernote.CartOrderNoteView;
import com.velvevex.cart.ui.products.CartProductsView;
import com.velvevex.cart.ui.promotionlist.CartPromotionListView;
import com.velvevex.common.ui.custom.SafeNestedScrollView;
import com.velvevex.ui.ListenerEditText;

import java.util.ArrayList;
import java.util.List;

// Kept out: the decompiled binding names; the cases below use app.databinding.productitem's bindings, and the three
// commented cases' layouts are bound by classes that stay out or that data binding never maps (see each case):
// import databinding.CartIncludedLayoutBinding;
// import databinding.CartNoItemViewBindingImpl;
// import databinding.FragmentCartBindingImpl;
import app.databinding.productitem.CheckoutFormItemBinding;
// import databinding.ItemAvailableOrderBindingImpl;
// import databinding.ItemCartCouponBindingImpl;
// import databinding.ItemCartGiftBindingImpl;
// import databinding.ItemCartMessageBindingImpl;
// import databinding.ItemCartProductsBaseBindingImpl;
// import databinding.ItemCartProductsChildBinding;
// import databinding.ItemCartProductsViewBindingImpl;
// import databinding.ItemCartShoppingBagBindingImpl;
import app.databinding.productitem.GiftWrapItemBinding;
// import databinding.ItemOrderMessageBinding;
// import databinding.ItemOrderPriceProgressViewBinding;
// import databinding.ItemPromotionCodeBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.productitem.ButtonCardBinding;
import app.databinding.productitem.ButtonCardItemBinding;
import app.databinding.productitem.CartItemBinding;
import app.databinding.productitem.FragmentAvailableOrdersDialogBindingImpl;
import app.databinding.productitem.CheckoutBindingBase;
import app.databinding.productitem.CartFragmentBinding;
import app.databinding.productitem.CartMessageBinding;
import app.databinding.productitem.ConstraintImageBinding2;
import app.databinding.productitem.ConstraintImageTextBinding;
import app.databinding.productitem.ConstraintTextItemBinding;
import app.databinding.productitem.ProgressBarBinding;
import app.databinding.productitem.RecyclerListBinding;
import app.databinding.productitem.RecyclerTextBinding;
import app.databinding.productitem.ShoppingBagItemBinding;

import com.velvevex.common.BoundViews;

/**
 * Binds the 18 layouts of this module listed in layoutIdLookup. collectDependencies() lists three further mappers
 * from other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding cases handled in getDataBinder(component, View, int).
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(18);

    static {
        // Case numbers run 1 to 18 with no gaps and must match the switch in getDataBinder(component, View, int). A new
        // layout needs both an entry here and a case there, and 0 must stay unused because it
        // means "absent".
        layoutIdLookup.put(R.layout.cart_no_item_view, 1);
        layoutIdLookup.put(R.layout.fragment_available_orders_dialog, 2);
        layoutIdLookup.put(R.layout.fragment_cart, 3);
        layoutIdLookup.put(R.layout.fragment_gift_message_dialog, 4);
        layoutIdLookup.put(R.layout.item_available_order, 5);
        layoutIdLookup.put(R.layout.item_available_order_dialog, 6);
        layoutIdLookup.put(R.layout.item_cart_coupon, 7);
        layoutIdLookup.put(R.layout.item_cart_gift, 8);
        layoutIdLookup.put(R.layout.item_cart_message, 9);
        layoutIdLookup.put(R.layout.item_cart_products_base, 10);
        layoutIdLookup.put(R.layout.item_cart_products_child, 11);
        layoutIdLookup.put(R.layout.item_cart_products_view, 12);
        layoutIdLookup.put(R.layout.item_cart_shopping_bag, 13);
        layoutIdLookup.put(R.layout.item_gift_message, 14);
        layoutIdLookup.put(R.layout.item_order_message, 15);
        layoutIdLookup.put(R.layout.item_order_price_progress_view, 16);
        layoutIdLookup.put(R.layout.item_promotion_code, 17);
        layoutIdLookup.put(R.layout.item_promotion_code_child, 18);
        // product_item takes case number 19, the highest in the table, and its branch at the end
        // of the switch builds a ProductItemBinding straight from the root view.
        layoutIdLookup.put(R.layout.product_item, 19);
    }

    /**
     * The list is built fresh on each call and holds exactly three mappers: the androidx base
     * adapters mapper and the ones from the common and core packages. The initial capacity of 3
     * matches the three add calls, so the list never has to grow.
     */
    @Override
    public final List collectDependencies() {
        ArrayList dataBinderMappers = new ArrayList(3);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMappers.add(new com.velvevex.common.DataBinderMapperImpl());
        dataBinderMappers.add(new com.velvevex.core.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    /**
     * Multi-root requests never get a binding from this mapper. Each path either returns null or
     * throws, and only roots[0] is ever inspected.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int layoutId) {
        // The empty check must come first, because the next condition reads roots[0], which would
        // throw ArrayIndexOutOfBoundsException on an empty array.
        if (roots.length == 0) {
            return null;
        }
        // SparseIntArray.get returns 0 for a key it doesn't hold, so an unknown layoutId gives 0
        // and returns null here. A known layout whose first root carries a tag also returns null.
        // Only a known layout with an untagged first root goes on to the throw.
        if (layoutIdLookup.get(layoutId) <= 0 || roots[0].getTag() != null) {
            return null;
        }
        // Reached only when the layout is in the table but roots[0].getTag() is null. This matches
        // the message thrown by the single-view overload for an untagged root.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * For a known layout the root's plain tag must be the exact string for that layout, or the
     * method throws. For example, R.layout.fragment_cart gives case 3, which accepts only
     * "layout/fragment_cart_0". Any other string throws IllegalArgumentException naming the
     * received tag, and a null tag throws RuntimeException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Holds the case number for the switch. It is 0 when layoutId is not in the table, which
        // skips everything and falls to the final return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // Case numbers start at 1, so any positive value means the layout id was found in the
        // table.
        if (localizedLayoutId > 0) {
            // This reads the plain tag, not a keyed one. It is compared with equals, so only a
            // String of exactly the expected text matches.
            Object tag = view.getTag();
            if (tag != null) {
                // The switch has no default branch. Case numbers 11, 15 and 17 are in the table
                // but match no branch here, so those layouts leave the switch and get null from
                // the return at the end.
                switch (localizedLayoutId) {
                    case 1:
                        // The literal is on the left of equals, so the comparison can't throw even
                        // though the tag is an Object of any type.
                        if ("layout/cart_no_item_view_0".equals(tag)) {
                            // The count 3 is one more than the highest slot read, 2. Slot 0
                            // becomes the CardView, slot 2 the Button, and slot 1 is cast to
                            // LinearLayout.
                            Object[] bindings = BoundViews.map(view, 3, null, ButtonCardItemBinding.VIEW_ID_MAP);
                            Button button = (Button) bindings[2];
                            LinearLayout linearLayout = (LinearLayout) bindings[1];
                            CardView cardView = (CardView) bindings[0];
                            // Only the Button from slot 2 and the CardView from slot 0 go into the
                            // constructor. The LinearLayout cast from slot 1 is not passed on.
                            ButtonCardItemBinding binding = new ButtonCardItemBinding(null, view, button, cardView);
                            // -1L sets all 64 bits, so every flag in dirtyFlags starts set before
                            // invalidateAll() runs.
                            binding.dirtyFlags = -1L;
                            // This clears the tag of the CardView taken from slot 0. The clear
                            // happens only after BoundViews.map has already run over the
                            // hierarchy.
                            binding.cardView.setTag(null);
                            // setTag with a resource key stores the binding apart from the plain
                            // tag. As a result, view.getTag() still returns the "layout/..._0"
                            // string that was checked above.
                            view.setTag(R.id.dataBinding, binding);
                            // The binding is attached to the root before invalidateAll() is
                            // called. Every branch that builds its binding here keeps this order:
                            // set flags, clear tags, store, invalidate.
                            binding.invalidateAll();
                            return binding;
                        }
                        // Any tag other than the exact string lands here, including tags that name
                        // a different layout. The message includes the received value so a
                        // mismatched inflation can be traced.
                        throw new IllegalArgumentException("The tag for cart_no_item_view is invalid. Received: " + tag);
                    case 2:
                        // Case 2 uses FragmentAvailableOrdersDialogBindingImpl, whose flags field
                        // is named mDirtyFlags instead of dirtyFlags. The -1L value it receives is
                        // the same as in the other branches.
                        if ("layout/fragment_available_orders_dialog_0".equals(tag)) {
                            // Both extra arguments are null here, so no included layouts or id
                            // lookup table are passed. The count of 8 covers slots 0 to 7, and
                            // this branch reads slots 0, 3, 5, 6 and 7.
                            Object[] bindings = BoundViews.map(view, 8, null, null);
                            AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                            LinearLayout linearLayout = (LinearLayout) bindings[5];
                            ProgressBar progressBar = (ProgressBar) bindings[7];
                            RecyclerView recyclerView = (RecyclerView) bindings[6];
                            // The image view, linear layout, progress bar and recycler view come
                            // from slots 3, 5, 7 and 6 respectively. They are passed in that
                            // order, which differs from the slot order.
                            FragmentAvailableOrdersDialogBindingImpl binding = new FragmentAvailableOrdersDialogBindingImpl(null, view, imageView, linearLayout, progressBar, recyclerView);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            // After this store, the slot-0 LinearLayout cleared just above and the
                            // root both belong to a binding that is fully set up apart from
                            // invalidation.
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for fragment_available_orders_dialog is invalid. Received: " + tag);
                    case 3:
                        if ("layout/fragment_cart_0".equals(tag)) {
                            // This is the largest mapping in the file: 22 slots, with 21 the
                            // highest index read. CartFragmentBinding.INCLUDED_LAYOUTS is passed
                            // because slot 4 is cast to ButtonCardBinding, so that slot holds the
                            // included layout's binding rather than a View.
                            Object[] bindings = BoundViews.map(view, 22, CartFragmentBinding.INCLUDED_LAYOUTS, CartFragmentBinding.VIEW_ID_MAP);
                            CartProductsView cartProductsView = (CartProductsView) bindings[17];
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[12];
                            CartCouponsListView cartCouponsListView = (CartCouponsListView) bindings[20];
                            AppCompatImageView imageView = (AppCompatImageView) bindings[7];
                            ComposeView composeView = (ComposeView) bindings[14];
                            SafeNestedScrollView scrollView = (SafeNestedScrollView) bindings[13];
                            // Unlike every other slot in this branch, this value is a binding
                            // object. It is handed to CartFragmentBinding with the views and is
                            // not cast to any View type.
                            ButtonCardBinding includedLayout = (ButtonCardBinding) bindings[4];
                            CartOrderNoteView cartOrderNoteView = (CartOrderNoteView) bindings[18];
                            ComposeView secondComposeView = (ComposeView) bindings[21];
                            CartPromotionListView cartPromotionListView = (CartPromotionListView) bindings[19];
                            RecyclerView recyclerView = (RecyclerView) bindings[15];
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[11];
                            AppCompatTextView textView = (AppCompatTextView) bindings[9];
                            AppCompatTextView secondTextView = (AppCompatTextView) bindings[10];
                            AppCompatTextView thirdTextView = (AppCompatTextView) bindings[8];
                            View divider = (View) bindings[16];
                            // The constructor takes sixteen mapped values after the root. Their
                            // order follows the constructor's parameters, not the slot numbers:
                            // for example slot 17 comes first, and slot 8 comes just before slot
                            // 16.
                            CartFragmentBinding binding = new CartFragmentBinding(null, view, cartProductsView, coordinatorLayout,
                                    cartCouponsListView, imageView, composeView, scrollView, includedLayout, cartOrderNoteView,
                                    secondComposeView, cartPromotionListView, recyclerView, shimmerLayout, textView, secondTextView,
                                    thirdTextView, divider);
                            // Same ordering as the other cases: set flags, clear tags, link the
                            // include, then store the binding and invalidateAll().
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            ((FrameLayout) bindings[1]).setTag(null);
                            ((LinearLayout) bindings[2]).setTag(null);
                            // Slot 3 is the only slot cleared under a null check, so it may be
                            // absent from the mapped array. Slots 0 to 2 are cast and cleared
                            // without a check, so each must be present or the call throws.
                            if (bindings[3] != null) {
                                ((LinearLayout) bindings[3]).setTag(null);
                            }
                            // The included binding drives its lifecycle owner and pending bindings
                            // through this one (CartFragmentBinding forwards them).
                            view.setTag(R.id.dataBinding, binding);
                            // This runs after the binding is stored under R.id.dataBinding, the
                            // same order as the other branches.
                            binding.invalidateAll();
                            return binding;
                        }
                        // A fragment_cart root with any other tag string ends up here.
                        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                    case 4:
                        if ("layout/fragment_gift_message_dialog_0".equals(tag)) {
                            // Ten slots are mapped, 0 to 9, using
                            // CheckoutFormItemBinding.VIEW_ID_MAP as the id table. The
                            // AppBarLayout, Toolbar and AppCompatTextView from slots 1, 2 and 4
                            // are cast but not handed to the binding.
                            Object[] bindings = BoundViews.map(view, 10, null, CheckoutFormItemBinding.VIEW_ID_MAP);
                            AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
                            Button button = (Button) bindings[8];
                            AppCompatEditText editText = (AppCompatEditText) bindings[7];
                            AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                            LinearLayout linearLayout = (LinearLayout) bindings[5];
                            ProgressBar progressBar = (ProgressBar) bindings[9];
                            RecyclerView recyclerView = (RecyclerView) bindings[6];
                            Toolbar toolbar = (Toolbar) bindings[2];
                            AppCompatTextView textView = (AppCompatTextView) bindings[4];
                            // The binding receives six views: button from slot 8, edit text from
                            // 7, image from 3, linear layout from 5, progress bar from 9 and
                            // recycler view from 6.
                            CheckoutFormItemBinding binding = new CheckoutFormItemBinding(null, view, button, editText, imageView, linearLayout, progressBar, recyclerView);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for fragment_gift_message_dialog is invalid. Received: " + tag);
                    case 5:
                        if ("layout/item_available_order_0".equals(tag)) {
                            // Six slots, 0 to 5, are mapped for item_available_order. Only slots
                            // 0, 4 and 5 reach the binding below.
                            Object[] bindings = BoundViews.map(view, 6, null, ConstraintTextItemBinding.VIEW_ID_MAP);
                            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                            ImageView imageView = (ImageView) bindings[1];
                            ImageView secondImageView = (ImageView) bindings[5];
                            RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
                            TextView textView = (TextView) bindings[3];
                            TextView secondTextView = (TextView) bindings[4];
                            // The constructor takes the ConstraintLayout from slot 0, then the
                            // ImageView from slot 5 and the TextView from slot 4.
                            ConstraintTextItemBinding binding = new ConstraintTextItemBinding(null, view, constraintLayout, secondImageView, secondTextView);
                            binding.dirtyFlags = -1L;
                            // Here the tag is cleared through the binding's rootLayout field, not
                            // through a local variable.
                            binding.rootLayout.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_available_order is invalid. Received: " + tag);
                    case 6:
                        if ("layout/item_available_order_dialog_0".equals(tag)) {
                            // The binding's own constructor receives only the root. This branch
                            // sets no flags, clears no tags and stores nothing under
                            // R.id.dataBinding, so any such setup is left to that constructor.
                            return new CartItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_available_order_dialog is invalid. Received: " + tag);
                    case 7:
                        if ("layout/item_cart_coupon_0".equals(tag)) {
                            // Five slots, 0 to 4, are mapped, with
                            // ConstraintImageBinding2.viewIndexMap as the id table. Slots 0 and 4
                            // feed the binding; slots 1 to 3 are cast but not passed on.
                            Object[] bindings = BoundViews.map(view, 5, null, ConstraintImageBinding2.viewIndexMap);
                            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                            ImageView secondImageView = (ImageView) bindings[4];
                            LinearLayout linearLayout = (LinearLayout) bindings[2];
                            TextView textView = (TextView) bindings[3];
                            // Only two views go in: the slot-0 ConstraintLayout and the slot-4
                            // ImageView.
                            ConstraintImageBinding2 binding = new ConstraintImageBinding2(null, view, constraintLayout, secondImageView);
                            binding.dirtyFlags = -1L;
                            binding.constraintLayout.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_cart_coupon is invalid. Received: " + tag);
                    case 8:
                        if ("layout/item_cart_gift_0".equals(tag)) {
                            // The layout is the same shape as item_available_order: six slots,
                            // with the binding taking slots 0, 5 and 4 in that order.
                            Object[] bindings = BoundViews.map(view, 6, null, ConstraintImageTextBinding.viewIndexMap);
                            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                            ImageView imageView = (ImageView) bindings[1];
                            ImageView secondImageView = (ImageView) bindings[5];
                            LinearLayout linearLayout = (LinearLayout) bindings[2];
                            TextView textView = (TextView) bindings[3];
                            TextView secondTextView = (TextView) bindings[4];
                            ConstraintImageTextBinding binding = new ConstraintImageTextBinding(null, view, constraintLayout, secondImageView, secondTextView);
                            binding.dirtyFlags = -1L;
                            binding.constraintLayout.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_cart_gift is invalid. Received: " + tag);
                    case 9:
                        if ("layout/item_cart_message_0".equals(tag)) {
                            // Like case 6, only the root is handed to the constructor, and nothing
                            // else is done to the view in this branch.
                            return new CartMessageBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_cart_message is invalid. Received: " + tag);
                    case 10:
                        if ("layout/item_cart_products_base_0".equals(tag)) {
                            // Six slots are mapped; slot 0 is the root LinearLayout that the
                            // binding receives first. The MaterialCardView from slot 3 is cast but
                            // not passed to the constructor.
                            Object[] bindings = BoundViews.map(view, 6, null, RecyclerTextBinding.viewIndexMap);
                            LinearLayout linearLayout = (LinearLayout) bindings[0];
                            TextView textView = (TextView) bindings[4];
                            RecyclerView recyclerView = (RecyclerView) bindings[5];
                            MaterialCardView cardView = (MaterialCardView) bindings[3];
                            AppCompatTextView firstTextView = (AppCompatTextView) bindings[1];
                            AppCompatTextView secondTextView = (AppCompatTextView) bindings[2];
                            // Five views are passed in this order: slot 0, slot 4, slot 5, then
                            // slots 1 and 2.
                            RecyclerTextBinding binding = new RecyclerTextBinding(null, view, linearLayout, textView, recyclerView, firstTextView, secondTextView);
                            binding.dirtyFlags = -1L;
                            binding.linearLayout.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_cart_products_base is invalid. Received: " + tag);
                    // Kept out: a second copy of the binding of item_cart_products_child, which CartSummaryBinding (a view
                    // binding that CartItemsAdapter inflates itself) does:
                    // case 11:
                    //     if ("layout/item_cart_products_child_0".equals(tag)) {
                    //         return new ItemCartProductsChildBinding(view);
                    //     }
                    //     throw new IllegalArgumentException("The tag for item_cart_products_child is invalid. Received: " + tag);
                    case 12:
                        if ("layout/item_cart_products_view_0".equals(tag)) {
                            // With a count of 1 only slot 0 exists, so the array is indexed inline
                            // instead of being kept in a local.
                            RecyclerView recyclerView = (RecyclerView) BoundViews.map(view, 1, null, null)[0];
                            // The single mapped RecyclerView is also the view whose tag is cleared
                            // two lines below, through the binding's recyclerView field.
                            RecyclerListBinding binding = new RecyclerListBinding(null, view, recyclerView);
                            binding.dirtyFlags = -1L;
                            binding.recyclerView.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_cart_products_view is invalid. Received: " + tag);
                    case 13:
                        if ("layout/item_cart_shopping_bag_0".equals(tag)) {
                            // Six slots, 0 to 5, are mapped. The ImageView in slot 4 is cast but
                            // not passed on; the AppCompatImageView in slot 5 is.
                            Object[] bindings = BoundViews.map(view, 6, null, ShoppingBagItemBinding.viewIndexMap);
                            CheckBox checkBox = (CheckBox) bindings[1];
                            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                            ImageView imageView = (ImageView) bindings[4];
                            AppCompatImageView secondImageView = (AppCompatImageView) bindings[5];
                            TextView textView = (TextView) bindings[2];
                            TextView secondTextView = (TextView) bindings[3];
                            // The CheckBox, ConstraintLayout, slot-5 image and both TextViews are
                            // passed, in the order slot 1, 0, 5, 2, 3.
                            ShoppingBagItemBinding binding = new ShoppingBagItemBinding(null, view, checkBox, constraintLayout, secondImageView, textView, secondTextView);
                            binding.dirtyFlags = -1L;
                            // Four tags are cleared through binding fields here, more than in most
                            // branches. All four clears come before the binding is stored and
                            // invalidated.
                            binding.checkBox.setTag(null);
                            binding.itemLayout.setTag(null);
                            binding.descView.setTag(null);
                            binding.priceView.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_cart_shopping_bag is invalid. Received: " + tag);
                    case 14:
                        if ("layout/item_gift_message_0".equals(tag)) {
                            // Four slots are mapped, 0 to 3, with no id table. All four are read
                            // and all four reach the binding.
                            Object[] bindings = BoundViews.map(view, 4, null, null);
                            CheckBox checkBox = (CheckBox) bindings[3];
                            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                            ImageView imageView = (ImageView) bindings[1];
                            TextView textView = (TextView) bindings[2];
                            // The slot order given to the constructor is 3, 0, 1, 2: CheckBox
                            // first, then the ConstraintLayout, ImageView and TextView.
                            GiftWrapItemBinding binding = new GiftWrapItemBinding(null, view, checkBox, constraintLayout, imageView, textView);
                            binding.dirtyFlags = -1L;
                            binding.checkBox.setTag(null);
                            binding.rootLayout.setTag(null);
                            binding.imageView.setTag(null);
                            binding.productNameView.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_gift_message is invalid. Received: " + tag);
                    // Kept out: item_order_message is the order note row's (OrderNoteBinding, a second copy of the cart's order note row, README):
                    // case 15:
                    //     if ("layout/item_order_message_0".equals(tag)) {
                    //         return new ItemOrderMessageBinding(view);
                    //     }
                    //     throw new IllegalArgumentException("The tag for item_order_message is invalid. Received: " + tag);
                    case 16:
                        if ("layout/item_order_price_progress_view_0".equals(tag)) {
                            // This binding is built from the root alone, with no mapping, flag or
                            // tag steps in this method.
                            return new ProgressBarBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_order_price_progress_view is invalid. Received: " + tag);
                    // Kept out: item_promotion_code is bound by SearchListBinding, which can't compile (obfuscated bases, README):
                    // case 17:
                    //     if ("layout/item_promotion_code_0".equals(tag)) {
                    //         // 5 slots, indices 0 to 4. Slot 0 is cast to ConstraintLayout only to
                    //         // clear its tag.
                    //         Object[] bindings = i.B(view, 5, null, ItemPromotionCodeBindingImpl.sViewsWithIds);
                    //         ListenerEditText editText = (ListenerEditText) bindings[2];
                    //         ImageView imageView = (ImageView) bindings[1];
                    //         AppCompatImageButton imageButton = (AppCompatImageButton) bindings[3];
                    //         RecyclerView recyclerView = (RecyclerView) bindings[4];
                    //         ItemPromotionCodeBindingImpl binding = new ItemPromotionCodeBindingImpl(null, view, editText, imageButton, recyclerView);
                    //         binding.mDirtyFlags = -1L;
                    //         ((ConstraintLayout) bindings[0]).setTag(null);
                    //         binding.H(view);
                    //         binding.z();
                    //         return binding;
                    //     }
                    //     throw new IllegalArgumentException("The tag for item_promotion_code is invalid. Received: " + tag);
                    case 18:
                        if ("layout/item_promotion_code_child_0".equals(tag)) {
                            // CheckoutBindingBase gets the root directly. Whatever view lookup it
                            // needs happens inside its constructor.
                            return new CheckoutBindingBase(view);
                        }
                        throw new IllegalArgumentException("The tag for item_promotion_code_child is invalid. Received: " + tag);
                    case 19:
                        if ("layout/product_item_0".equals(tag)) {
                            // The fully qualified name is written out here because
                            // ProductItemBinding has no import line. Like the other
                            // constructor-only branches, this returns without touching tags here.
                            return new app.databinding.productitem.ProductItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
                }
            } else {
                // Unlike the View[] overload, this check runs only for layouts in the table. An
                // untagged root of an unknown layout still gets null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached when layoutId has no entry in the table, and when its case number has no branch
        // in the switch.
        return null;
    }

    /** No tag of this module's layouts is looked up by name. */
    @Override
    public final int getLayoutId(String tag) {
        // Every tag, including the strings checked in getDataBinder, maps to 0 here. The lookup in
        // this class only goes from layout id to case number, never the other way.
        return 0;
    }

    /** No binding variable names were kept with this mapper. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Null comes back for every localId, whatever its value.
        return null;
    }
}
