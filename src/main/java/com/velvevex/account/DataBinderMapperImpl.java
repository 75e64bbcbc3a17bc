/*
 * Turns an inflated layout's root view into its data binding object for the 48 layouts listed in
 * the static table. The table maps a layout resource id to a case number. The single-view
 * getDataBinder looks that number up and checks the root's tag string. It then either passes the
 * view to a binding's one-argument constructor, or builds the binding inline: map the view tree
 * with BoundViews.map, pass array slots to the constructor, mark all flags dirty, clear tags,
 * store the binding on the root and call invalidateAll. collectDependencies hands the data binding
 * library three more mappers, and the remaining overrides return fixed values.
 */
package com.velvevex.account;

import app.ui.binding.AddressCardBinding;
import app.ui.binding.AddressDetailBinding;
import app.ui.binding.AddressDetailCardBinding;
import app.ui.binding.AddressEditBinding;
import app.ui.binding.AddressListBinding;
import app.ui.binding.AppVersionBinding;
import app.ui.binding.CancelReturnProductBinding;
import app.ui.binding.CancelReturnTextBinding;
import app.ui.binding.CargoEventBinding;
import app.ui.binding.CargoTrackingBinding;
import app.ui.binding.CargoTrackingInfoBinding;
import app.ui.binding.ContactFormBinding;
import app.ui.binding.ConsignmentBinding;
import app.ui.binding.CouponBinding;
import app.ui.binding.CouponItemContentBinding;
import app.ui.binding.CouponItemContentBinding2;
import app.ui.binding.CouponListContentBinding;
import app.ui.binding.FavoriteDetailContentBinding;
import app.ui.binding.FavoriteMyListBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.MainContentBinding;
import app.ui.binding.NotificationPreferenceItemBinding;
import app.ui.binding.OrderDetailBinding3;
import app.ui.binding.OrderDetailItemBinding;
import app.ui.binding.OrderSummaryBinding;
import app.ui.binding.PasswordScreenBinding;
import app.ui.binding.PersonalInformationBinding;
import app.ui.binding.PickUpPointBinding;
import app.ui.binding.PlainBinding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.ProductPriceBinding;
import app.ui.binding.ProgressTranslucentBinding;
import app.ui.binding.ProgressTranslucentViewBinding;
import app.ui.binding.QuestionBinding;
import app.ui.binding.RadioOptionBinding;
import app.ui.binding.ReasonItemBinding;
import app.ui.binding.ReorderBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.ShopOrderBinding;
import app.ui.binding.SizeVariantBackgroundBinding;
import app.ui.binding.SizeVariantTextBinding;
import app.ui.binding.TabPagerContentBinding;
import app.ui.binding.TimeSlotBinding;
import app.ui.binding.ToolbarButtonRecyclerBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.UpdateBinding;
import app.ui.binding.VariantProductImageBinding;
import app.ui.binding.WishlistBinding;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.LabelCardBinding;
import app.ui.binding2.RelativeLayoutBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;


// Kept out: a second copy: dispatch.CheckedChangeListener's kind 25, the favourites tabs' second radio's two-way
// listener, is the lambda set as pagerAdapter in case 19 below:
// import dispatch.CheckedChangeListener;
// Kept out: DispatchHolder is a decompiled merge of unrelated classes that can't be made to compile (see the README):
// import app.dispatch3.DispatchHolder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.ui.favorite.detail.RefreshFavoriteDetailPageView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One mapper instance answers for this module's layouts only. For any layout id that is not in
 * layoutIdToType, both getDataBinder overloads return null, so the data binding library can ask
 * the mappers from collectDependencies instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding type numbers handled in getDataBinder().
    public static final SparseIntArray layoutIdToType;

    /**
     * Builds a fresh list on every call, so callers may change the returned list without touching
     * any state of this class.
     */
    @Override
    public final List collectDependencies() {
        // The capacity of 3 matches the three adds below, so the list never grows. A fourth mapper
        // would only cost one resize.
        ArrayList arrayList = new ArrayList(3);
        // This is the data binding library's own base adapters mapper; the next two come from the
        // common and core packages. Each is a new instance per call.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.velvevex.common.DataBinderMapperImpl());
        arrayList.add(new com.velvevex.core.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // The capacity of 48 matches the 48 puts, so the array does not grow while the table is
        // filled. The field is assigned before any put, and the puts go through both names,
        // sparseIntArray and layoutIdToType, which refer to the same object.
        SparseIntArray sparseIntArray = new SparseIntArray(48);
        layoutIdToType = sparseIntArray;
        // Keys are layout resource ids and values are the case numbers used in getDataBinder(). A second put
        // for the same key would replace the first, so each id must appear once. Each value must
        // also appear only once, or two layouts would share one case and one tag check.
        sparseIntArray.put(R.layout.account_address_item, 1);
        // Each put pairs a generated layout id with its case number. Because the keys come from
        // R.layout, the case numbers stay the same on every build even when the resource id values
        // change.
        layoutIdToType.put(R.layout.account_item, 2);
        layoutIdToType.put(R.layout.bottom_add_order, 3);
        layoutIdToType.put(R.layout.bottom_take_it_again, 4);
        layoutIdToType.put(R.layout.bottom_update_order, 5);
        layoutIdToType.put(R.layout.color_item_for_change_order, 6);
        layoutIdToType.put(R.layout.favorite_main_item, 7);
        layoutIdToType.put(R.layout.fragment_account, 8);
        layoutIdToType.put(R.layout.fragment_address, 9);
        layoutIdToType.put(R.layout.fragment_cancelation_and_refund, 10);
        layoutIdToType.put(R.layout.fragment_cancelation_and_refund_item_count_select_bottom, 11);
        layoutIdToType.put(R.layout.fragment_cancelation_and_refund_reason_bottom, 12);
        layoutIdToType.put(R.layout.fragment_contact_us, 13);
        layoutIdToType.put(R.layout.fragment_coupon, 14);
        layoutIdToType.put(R.layout.fragment_coupon_detail_dialog, 15);
        layoutIdToType.put(R.layout.fragment_help, 16);
        layoutIdToType.put(R.layout.fragment_my_favorite_detail, 17);
        layoutIdToType.put(R.layout.fragment_my_favorite_list, 18);
        // The number 19 is the only case that attaches lambdas to the binding before it is first
        // invalidated. Renumbering this entry means moving that case body along with it.
        layoutIdToType.put(R.layout.fragment_my_favorites, 19);
        layoutIdToType.put(R.layout.fragment_my_personel_change_informations, 20);
        layoutIdToType.put(R.layout.fragment_my_personel_change_password, 21);
        layoutIdToType.put(R.layout.fragment_notification_preferences, 22);
        layoutIdToType.put(R.layout.fragment_shop_orders_detail, 23);
        layoutIdToType.put(R.layout.fragment_tracking, 24);
        layoutIdToType.put(R.layout.help_item, 25);
        layoutIdToType.put(R.layout.item_base_market_order, 26);
        layoutIdToType.put(R.layout.item_cancelation_and_refund, 27);
        layoutIdToType.put(R.layout.item_cancelation_and_refund_cargo, 28);
        layoutIdToType.put(R.layout.item_cancelation_and_refund_count_select, 29);
        layoutIdToType.put(R.layout.item_cancelation_and_refund_info, 30);
        layoutIdToType.put(R.layout.item_cancelation_and_refund_reason, 31);
        layoutIdToType.put(R.layout.item_cancelation_and_refund_select_all, 32);
        layoutIdToType.put(R.layout.item_coupon, 33);
        layoutIdToType.put(R.layout.item_main_order, 34);
        layoutIdToType.put(R.layout.item_notification_preferences, 35);
        layoutIdToType.put(R.layout.item_order_action, 36);
        layoutIdToType.put(R.layout.item_order_detail_coupon, 37);
        layoutIdToType.put(R.layout.item_orders_detail_payment, 38);
        layoutIdToType.put(R.layout.item_pickup_delivery_point, 39);
        layoutIdToType.put(R.layout.item_shop_order, 40);
        layoutIdToType.put(R.layout.item_tracking, 41);
        layoutIdToType.put(R.layout.item_tracking_info, 42);
        layoutIdToType.put(R.layout.orders_detail_address, 43);
        layoutIdToType.put(R.layout.orders_detail_header, 44);
        layoutIdToType.put(R.layout.orders_detail_payment, 45);
        layoutIdToType.put(R.layout.size_in_stock_item_for_change_order, 46);
        layoutIdToType.put(R.layout.size_out_of_item_for_change_order, 47);
        // Values run without gaps from 1 to 48, in the same order as the switch cases. A new
        // layout needs both a put here and a case in getDataBinder() with the matching number.
        layoutIdToType.put(R.layout.view_coupon_no_item, 48);
    }

    /**
     * Uses three inputs: the layout id i picks the case, the root view's plain tag confirms which
     * layout was inflated, and view becomes the binding's root. The component argument is never
     * read. Bindings built inline get null in its place, and case 48 gets 0.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for a key it does not hold. Because the stored values start
        // at 1, a result of 0 means the layout is not from this module. For example, a layout id
        // from another module gives 0, and the method returns null.
        int i2 = layoutIdToType.get(i);
        // Only the absent-key default of 0 can reach this branch, because the table holds no
        // negative values. The test uses <= rather than == 0 only as a guard.
        if (i2 <= 0) {
            return null;
        }
        // The tag is read only after the layout is known to be handled here. An untagged view from
        // an unrelated layout therefore returns null above instead of throwing below.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case compares the tag against the single string "layout/<name>_0" for its layout.
        // Any other non-null tag throws IllegalArgumentException, and the message gives both the
        // layout name and the tag that was received.
        switch (i2) {
            // Cases like this one return whatever the binding's one-argument constructor builds.
            // This method adds no setTag, dirty flag or invalidateAll call of its own for these
            // cases.
            case 1:
                if ("layout/account_address_item_0".equals(tag)) {
                    // Unlike the inline cases, the constructor gets only the view. Neither the
                    // component nor a mapped array is passed.
                    return new AddressEditBinding(view);
                }
                throw new IllegalArgumentException("The tag for account_address_item is invalid. Received: " + tag);
            case 2:
                if ("layout/account_item_0".equals(tag)) {
                    return new AddressDetailCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for account_item is invalid. Received: " + tag);
            case 3:
                if ("layout/bottom_add_order_0".equals(tag)) {
                    return new QuestionBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_add_order is invalid. Received: " + tag);
            case 4:
                if ("layout/bottom_take_it_again_0".equals(tag)) {
                    return new ReorderBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_take_it_again is invalid. Received: " + tag);
            case 5:
                if ("layout/bottom_update_order_0".equals(tag)) {
                    return new UpdateBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_update_order is invalid. Received: " + tag);
            case 6:
                if ("layout/color_item_for_change_order_0".equals(tag)) {
                    // The count 3 is one more than the highest slot read below, which is slot 2.
                    // No included layouts exist here, so null goes in place of an includes table.
                    Object[] mapBindings = com.velvevex.common.BoundViews.map(view, 3, null, VariantProductImageBinding.sViewsWithIds);
                    // The casts must match the view types in the layout. If the layout changes a
                    // view's type, this line throws ClassCastException at inflation time, not at
                    // compile time. Null is passed where a component could go.
                    VariantProductImageBinding variantProductImageBinding = new VariantProductImageBinding(null, view, (AppCompatImageView) mapBindings[2], (ImageView) mapBindings[1], (RelativeLayout) mapBindings[0]);
                    // Setting the flags to -1 sets every bit in two's complement, so each flag
                    // reads as dirty before invalidateAll runs.
                    variantProductImageBinding.mDirtyFlags = -1;
                    // The tag check above has already run on the root's plain tag, so clearing the
                    // child views' tags here does not affect this call.
                    variantProductImageBinding.icon.setTag(null);
                    variantProductImageBinding.thumbnail.setTag(null);
                    // Single-root item layouts store the binding directly on the root under key
                    // R.id.dataBinding, not through setRootTag. Android's View.setTag(int, Object)
                    // throws if the key is not a resource id, so this key cannot be swapped for a
                    // small literal.
                    view.setTag(R.id.dataBinding, variantProductImageBinding);
                    // This runs after the binding is stored on the root, so the binding can
                    // already be found under its key when invalidateAll runs.
                    variantProductImageBinding.invalidateAll();
                    return variantProductImageBinding;
                }
                // This is reached when the id matched this layout but the tag named something
                // else, for example a view inflated from a different layout that was passed with
                // this layout's id.
                throw new IllegalArgumentException("The tag for color_item_for_change_order is invalid. Received: " + tag);
            // Same shape as case 6, but the binding is stored under the library's key instead of
            // the module's. Code that reads a binding back from a view must use the same key that
            // view's case used.
            case 7:
                if ("layout/favorite_main_item_0".equals(tag)) {
                    // Five slots are mapped and slots 0, 1, 3 and 4 are passed on. Slot 2 is
                    // mapped but not handed to the constructor.
                    Object[] mapBindings2 = com.velvevex.common.BoundViews.map(view, 5, null, WishlistBinding.sViewsWithIds);
                    // Slot 0 is the card passed as the second view argument. Slot 4, the button,
                    // comes first even though it is last in the array. Constructor order, not slot
                    // order, decides which field gets which view.
                    WishlistBinding wishlistBinding = new WishlistBinding(null, view, (MaterialButton) mapBindings2[4], (MaterialCardView) mapBindings2[0], (MaterialTextView) mapBindings2[3], (MaterialTextView) mapBindings2[1]);
                    wishlistBinding.mDirtyFlags = -1;
                    wishlistBinding.button.setTag(null);
                    wishlistBinding.nameView.setTag(null);
                    // Under the library's own key (R.id.dataBinding), which its attach listener reads.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, wishlistBinding);
                    // All five cases that clear child tags and then invalidate follow this order,
                    // with the tag cleared before the first rebind.
                    wishlistBinding.invalidateAll();
                    return wishlistBinding;
                }
                throw new IllegalArgumentException("The tag for favorite_main_item is invalid. Received: " + tag);
            // The first case with included layouts. Its binding classes name the dirty flag field
            // dirtyFlags, while others use mDirtyFlags. When a case is copied, the field name must
            // match the new binding class.
            case 8:
                if ("layout/fragment_account_0".equals(tag)) {
                    // The includes table makes BoundViews.map put binding objects, not views, into
                    // some slots. Slots 3 and 4 are cast to AppBarBinding and
                    // RelativeLayoutBindingImpl below. Slots 5, 6, 8 and 12 are mapped but unused
                    // here.
                    Object[] mapBindings3 = com.velvevex.common.BoundViews.map(view, 15, MainContentBinding.includedLayouts, MainContentBinding.viewIdMap);
                    // Nine views and bindings are passed. The LinearLayout in slot 0 and the
                    // FrameLayout in slot 1 are not passed; they are only used below to clear
                    // their tags.
                    MainContentBinding mainContentBinding = new MainContentBinding(null, view, (MaterialButton) mapBindings3[14], (MaterialButton) mapBindings3[13], (MaterialCardView) mapBindings3[2], (MaterialCardView) mapBindings3[7], (RecyclerView) mapBindings3[11], (TextView) mapBindings3[10], (TextView) mapBindings3[9], (RelativeLayoutBindingImpl) mapBindings3[4], (AppBarBinding) mapBindings3[3]);
                    // The flags are set after construction, so whatever value the constructor
                    // leaves in them is overwritten with all bits set.
                    mainContentBinding.dirtyFlags = -1;
                    mainContentBinding.firstCard.setTag(null);
                    ((LinearLayout) mapBindings3[0]).setTag(null);
                    ((FrameLayout) mapBindings3[1]).setTag(null);
                    // An included binding field can be null, so the parent is only linked in when
                    // the child exists. Every include field of the binding needs its own null
                    // check and link, as in the three links of case 14.
                    // The library keeps mContainingBinding private, so the included bindings are not
                    // linked here and rebind on their own.
                    // ViewDataBinding viewDataBinding = mainContentBinding.footerModel;
                    // if (viewDataBinding != null) {
                    //     viewDataBinding.mContainingBinding = mainContentBinding;
                    // }
                    // ViewDataBinding viewDataBinding2 = mainContentBinding.headerModel;
                    // if (viewDataBinding2 != null) {
                    //     viewDataBinding2.mContainingBinding = mainContentBinding;
                    // }
                    // Bindings with a plain LinearLayout or similar root register themselves
                    // through setRootTag. The item layouts use the explicit keyed setTag instead.
                    // setRootTag is protected in the library, so the binding is stored under the same
                    // key the item layouts use.
                    view.setTag(R.id.dataBinding, mainContentBinding);
                    // The binding was stored under the module's key just above. Case 17, a similar
                    // fragment layout with includes, uses the library's key instead.
                    mainContentBinding.invalidateAll();
                    return mainContentBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_address_0".equals(tag)) {
                    // A fragment layout built entirely by its own constructor, like cases 13, 20,
                    // 21, 23 and 24. This shows that a one-argument constructor is used by
                    // fragment layouts as well as item layouts.
                    return new AddressListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_cancelation_and_refund_0".equals(tag)) {
                    // Four slots: slot 0 is the root LinearLayout, slot 1 the included toolbar
                    // binding, and slots 2 and 3 the list and button. The includes table is what
                    // makes slot 1 a binding object.
                    Object[] mapBindings4 = com.velvevex.common.BoundViews.map(view, 4, ToolbarButtonRecyclerBinding.sIncludes, ToolbarButtonRecyclerBinding.sViewsWithIds);
                    // The argument order is button, list, toolbar, which is the reverse of slot
                    // order. The casts carry the slot numbers, so only these indices, not the
                    // argument positions, need to match the layout.
                    ToolbarButtonRecyclerBinding toolbarButtonRecyclerBinding = new ToolbarButtonRecyclerBinding(null, view, (MaterialButton) mapBindings4[3], (RecyclerView) mapBindings4[2], (AppBarBinding) mapBindings4[1]);
                    toolbarButtonRecyclerBinding.mDirtyFlags = -1;
                    ((LinearLayout) mapBindings4[0]).setTag(null);
                    // The library keeps mContainingBinding private (see case 8): the toolbar rebinds on its own.
                    view.setTag(R.id.dataBinding, toolbarButtonRecyclerBinding);
                    // Stored under the module's key, like case 8. Cases 11 and 12 below use the
                    // library's key.
                    toolbarButtonRecyclerBinding.invalidateAll();
                    return toolbarButtonRecyclerBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_cancelation_and_refund is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_cancelation_and_refund_item_count_select_bottom_0".equals(tag)) {
                    // Two slots: slot 0 is the RelativeLayout root, slot 1 the list. Case 12 maps
                    // the same shape into a different binding class, so each table is read from
                    // its own class.
                    Object[] mapBindings5 = com.velvevex.common.BoundViews.map(view, 2, null, ProgressTranslucentBinding.viewIdMap);
                    // Only the list is passed. The root reaches the binding only through the view
                    // argument.
                    ProgressTranslucentBinding progressTranslucentBinding = new ProgressTranslucentBinding(null, view, (RecyclerView) mapBindings5[1]);
                    progressTranslucentBinding.dirtyFlags = -1;
                    ((RelativeLayout) mapBindings5[0]).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, progressTranslucentBinding);
                    progressTranslucentBinding.invalidateAll();
                    return progressTranslucentBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_cancelation_and_refund_item_count_select_bottom is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_cancelation_and_refund_reason_bottom_0".equals(tag)) {
                    Object[] mapBindings6 = com.velvevex.common.BoundViews.map(view, 2, null, ProgressTranslucentViewBinding.viewIdMap);
                    // Same construction as case 11 but with ProgressTranslucentViewBinding. The
                    // two cases must not be merged while they build different types.
                    ProgressTranslucentViewBinding progressTranslucentViewBinding = new ProgressTranslucentViewBinding(null, view, (RecyclerView) mapBindings6[1]);
                    progressTranslucentViewBinding.dirtyFlags = -1;
                    ((RelativeLayout) mapBindings6[0]).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, progressTranslucentViewBinding);
                    progressTranslucentViewBinding.invalidateAll();
                    return progressTranslucentViewBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_cancelation_and_refund_reason_bottom is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_contact_us_0".equals(tag)) {
                    return new ContactFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_coupon_0".equals(tag)) {
                    // Six slots with three included bindings in slots 2, 3 and 4, which are cast
                    // to AppBarBinding, PlainBinding and RelativeLayoutBindingImpl. PlainBinding
                    // is also the binding that case 48 builds on its own.
                    Object[] mapBindings7 = com.velvevex.common.BoundViews.map(view, 6, ToolbarListBinding.INCLUDES, ToolbarListBinding.viewsWithIds);
                    // The slot order is list 5, then includes 4, 3 and 2. Slots 0 and 1 are only
                    // used to clear tags below.
                    ToolbarListBinding toolbarListBinding = new ToolbarListBinding(null, view, (RecyclerView) mapBindings7[5], (RelativeLayoutBindingImpl) mapBindings7[4], (PlainBinding) mapBindings7[3], (AppBarBinding) mapBindings7[2]);
                    toolbarListBinding.mDirtyFlags = -1;
                    ((LinearLayout) mapBindings7[0]).setTag(null);
                    ((RelativeLayout) mapBindings7[1]).setTag(null);
                    // The library keeps mContainingBinding private, so the included bindings are not
                    // linked here and rebind on their own.
                    // ViewDataBinding viewDataBinding4 = toolbarListBinding.includeA;
                    // if (viewDataBinding4 != null) {
                    //     viewDataBinding4.mContainingBinding = toolbarListBinding;
                    // }
                    // ViewDataBinding viewDataBinding5 = toolbarListBinding.includeB;
                    // if (viewDataBinding5 != null) {
                    //     viewDataBinding5.mContainingBinding = toolbarListBinding;
                    // }
                    // ViewDataBinding viewDataBinding6 = toolbarListBinding.includeC;
                    // if (viewDataBinding6 != null) {
                    //     viewDataBinding6.mContainingBinding = toolbarListBinding;
                    // }
                    // setRootTag is protected in the library, so the binding is stored under the same
                    // key the item layouts use.
                    view.setTag(R.id.dataBinding, toolbarListBinding);
                    toolbarListBinding.invalidateAll();
                    return toolbarListBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_coupon_detail_dialog_0".equals(tag)) {
                    // Case 33 returns CouponItemContentBinding2, a separate class. These two
                    // similarly named bindings belong to different layouts.
                    return new CouponItemContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_coupon_detail_dialog is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_help_0".equals(tag)) {
                    // Four slots: slot 0 is the root, slot 1 the text, slot 2 the included toolbar
                    // binding and slot 3 the list. The constructor takes them as toolbar, list,
                    // text.
                    Object[] mapBindings8 = com.velvevex.common.BoundViews.map(view, 4, AppVersionBinding.sIncludes, AppVersionBinding.sViewsWithIds);
                    AppVersionBinding appVersionBinding = new AppVersionBinding(null, view, (AppBarBinding) mapBindings8[2], (RecyclerView) mapBindings8[3], (TextView) mapBindings8[1]);
                    appVersionBinding.mDirtyFlags = -1;
                    // The library keeps mContainingBinding private (see case 8): the toolbar rebinds on its own.
                    ((LinearLayout) mapBindings8[0]).setTag(null);
                    // Only the root and emptyText have their tags cleared here. The list in slot 3
                    // and the toolbar binding keep whatever tags mapping left them.
                    appVersionBinding.emptyText.setTag(null);
                    // The library keeps setRootTag to itself (see case 17): its own key.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, appVersionBinding);
                    appVersionBinding.invalidateAll();
                    return appVersionBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_my_favorite_detail_0".equals(tag)) {
                    // Fifteen slots. Slot 13 is cast to RefreshFavoriteDetailPageView, a view
                    // class from this module, so the layout must inflate that exact type. Slot 3
                    // holds the included RelativeLayoutBinding.
                    Object[] mapBindings9 = com.velvevex.common.BoundViews.map(view, 15, FavoriteDetailContentBinding.includedLayouts, FavoriteDetailContentBinding.viewIdMap);
                    // Ten arguments are passed from slots 1, 3, 5, 6, 7 and 10 to 14. Slots 0 and
                    // 2 are used only to clear tags, and slots 4, 8 and 9 are not read.
                    FavoriteDetailContentBinding favoriteDetailContentBinding = new FavoriteDetailContentBinding(null, view, (AppBarLayout) mapBindings9[1], (RefreshFavoriteDetailPageView) mapBindings9[13], (Group) mapBindings9[7], (AppCompatImageView) mapBindings9[5], (ProgressBar) mapBindings9[14], (RecyclerView) mapBindings9[12], (AppCompatTextView) mapBindings9[6], (MaterialTextView) mapBindings9[11], (MaterialTextView) mapBindings9[10], (RelativeLayoutBinding) mapBindings9[3]);
                    favoriteDetailContentBinding.dirtyFlags = -1;
                    favoriteDetailContentBinding.appBar.setTag(null);
                    ((LinearLayout) mapBindings9[0]).setTag(null);
                    ((FrameLayout) mapBindings9[2]).setTag(null);
                    // The library keeps mContainingBinding and setRootTag to itself (see case 8).
                    // Under the library's own key (R.id.dataBinding), which its attach listener reads.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, favoriteDetailContentBinding);
                    favoriteDetailContentBinding.invalidateAll();
                    return favoriteDetailContentBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_my_favorite_detail is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_my_favorite_list_0".equals(tag)) {
                    // Eight slots. Slots 4 and 5 hold the two included bindings, LabelCardBinding
                    // and RelativeLayoutBinding. Slot 6 is mapped but not read.
                    Object[] mapBindings10 = com.velvevex.common.BoundViews.map(view, 8, FavoriteMyListBinding.includedLayouts, FavoriteMyListBinding.viewIdMap);
                    // Slot 0, the LinearLayout, is passed as the container field and cleared
                    // through that field below. Slot 1, a FrameLayout, is cleared directly from
                    // the array.
                    FavoriteMyListBinding favoriteMyListBinding = new FavoriteMyListBinding(null, view, (LabelCardBinding) mapBindings10[4], (LinearLayout) mapBindings10[0], (RecyclerView) mapBindings10[7], (RelativeLayout) mapBindings10[2], (MaterialCardView) mapBindings10[3], (RelativeLayoutBinding) mapBindings10[5]);
                    favoriteMyListBinding.dirtyFlags = -1;
                    favoriteMyListBinding.container.setTag(null);
                    ((FrameLayout) mapBindings10[1]).setTag(null);
                    favoriteMyListBinding.footer.setTag(null);
                    favoriteMyListBinding.card.setTag(null);
                    // This binding has two includes linked at different points in the setup. Both
                    // links must be in place before setRootTag and invalidateAll.
                    // Under the library's own key (R.id.dataBinding), which its attach listener reads.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, favoriteMyListBinding);
                    favoriteMyListBinding.invalidateAll();
                    return favoriteMyListBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_my_favorite_list is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_my_favorites_0".equals(tag)) {
                    // Nine slots with no includes. Slots 3, 4 and 7 are mapped but not read. Slots
                    // 1 and 2 are both RadioButtons, and the constructor takes slot 2 before slot
                    // 1.
                    Object[] mapBindings11 = com.velvevex.common.BoundViews.map(view, 9, null, TabPagerContentBinding.viewIdMap);
                    TabPagerContentBinding tabPagerContentBinding = new TabPagerContentBinding(null, view, (AppCompatImageView) mapBindings11[5], (LinearLayout) mapBindings11[0], (RadioButton) mapBindings11[2], (RadioButton) mapBindings11[1], (AppCompatTextView) mapBindings11[6], (ViewPager2) mapBindings11[8]);
                    // Both helpers are built after the constructor and before the flags are set,
                    // so they exist by the time invalidateAll runs. The numbers 22 and 25 are
                    // passed unchanged to their constructors.
                    // The two radios' checked states go back to the view model, as data binding's
                    // two-way listeners do (DispatchHolder 22 and CheckedChangeListener 25 in the
                    // decompiled code, which are not in the build).
                    tabPagerContentBinding.handler = () -> tabPagerContentBinding.tabModel.getErrorState().setValue(tabPagerContentBinding.firstRadio.isChecked());
                    // The same rule applies to this lambda: it copies the second radio's checked
                    // state into getLoadingState() and needs tabModel set before it runs.
                    tabPagerContentBinding.pagerAdapter = () -> tabPagerContentBinding.tabModel.getLoadingState().setValue(tabPagerContentBinding.secondRadio.isChecked());
                    // The flags are marked dirty after both lambdas exist, so the first rebind
                    // finds both fields set.
                    tabPagerContentBinding.dirtyFlags = -1;
                    tabPagerContentBinding.firstRadio.setTag(null);
                    tabPagerContentBinding.secondRadio.setTag(null);
                    tabPagerContentBinding.tabLayout.setTag(null);
                    tabPagerContentBinding.titleText.setTag(null);
                    // This layout uses the keyed setTag path, not setRootTag, even though it is a
                    // fragment layout. Which path a case uses follows the root handling of its own
                    // binding.
                    // Under the library's own key (R.id.dataBinding), which its attach listener reads.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, tabPagerContentBinding);
                    tabPagerContentBinding.invalidateAll();
                    return tabPagerContentBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_my_favorites is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_my_personel_change_informations_0".equals(tag)) {
                    return new PersonalInformationBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_personel_change_informations is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_my_personel_change_password_0".equals(tag)) {
                    return new PasswordScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_personel_change_password is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_notification_preferences_0".equals(tag)) {
                    // Three slots: slot 0 is the root, slot 1 the included AppBarBinding and slot
                    // 2 the list. The binding class names its tables includes and sViewIds.
                    Object[] mapBindings12 = com.velvevex.common.BoundViews.map(view, 3, ShopOrderBinding.includes, ShopOrderBinding.sViewIds);
                    // The list is passed before the toolbar, which again reverses slot order.
                    ShopOrderBinding shopOrderBinding = new ShopOrderBinding(null, view, (RecyclerView) mapBindings12[2], (AppBarBinding) mapBindings12[1]);
                    shopOrderBinding.dirtyFlags = -1;
                    ((LinearLayout) mapBindings12[0]).setTag(null);
                    // The library keeps mContainingBinding private, so the include is not linked here
                    // and rebinds on its own:
                    // ViewDataBinding viewDataBinding11 = shopOrderBinding.includeA;
                    // if (viewDataBinding11 != null) {
                    //     viewDataBinding11.mContainingBinding = shopOrderBinding;
                    // }
                    // setRootTag is protected in the library: the binding is stored under its key.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, shopOrderBinding);
                    shopOrderBinding.invalidateAll();
                    return shopOrderBinding;
                }
                throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_shop_orders_detail_0".equals(tag)) {
                    return new OrderDetailBinding3(view);
                }
                throw new IllegalArgumentException("The tag for fragment_shop_orders_detail is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_tracking_0".equals(tag)) {
                    return new CargoTrackingBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_tracking is invalid. Received: " + tag);
            case 25:
                if ("layout/help_item_0".equals(tag)) {
                    return new AddressCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
            case 26:
                if ("layout/item_base_market_order_0".equals(tag)) {
                    return new ConsignmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_base_market_order is invalid. Received: " + tag);
            case 27:
                if ("layout/item_cancelation_and_refund_0".equals(tag)) {
                    return new CancelReturnProductBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_cancelation_and_refund is invalid. Received: " + tag);
            case 28:
                if ("layout/item_cancelation_and_refund_cargo_0".equals(tag)) {
                    // Eight slots with no includes. Slot 5 is not read, and slot 0, a
                    // RelativeLayout, is passed as the fourth argument rather than as the root
                    // argument.
                    Object[] mapBindings13 = com.velvevex.common.BoundViews.map(view, 8, null, TimeSlotBinding.viewIdsByKey);
                    // Five of the seven views passed here are cleared below through their fields.
                    // The TextView in slot 7 and the MaterialTextView in slot 6 keep their tags.
                    TimeSlotBinding timeSlotBinding = new TimeSlotBinding(null, view, (TextView) mapBindings13[7], (CardView) mapBindings13[2], (RelativeLayout) mapBindings13[1], (RelativeLayout) mapBindings13[0], (TextView) mapBindings13[3], (TextView) mapBindings13[4], (MaterialTextView) mapBindings13[6]);
                    timeSlotBinding.dirtyFlags = -1;
                    timeSlotBinding.titleView.setTag(null);
                    timeSlotBinding.slotCard.setTag(null);
                    timeSlotBinding.leftLayout.setTag(null);
                    timeSlotBinding.rightLayout.setTag(null);
                    timeSlotBinding.dateView.setTag(null);
                    view.setTag(R.id.dataBinding, timeSlotBinding);
                    timeSlotBinding.invalidateAll();
                    return timeSlotBinding;
                }
                throw new IllegalArgumentException("The tag for item_cancelation_and_refund_cargo is invalid. Received: " + tag);
            case 29:
                if ("layout/item_cancelation_and_refund_count_select_0".equals(tag)) {
                    return new RadioOptionBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_cancelation_and_refund_count_select is invalid. Received: " + tag);
            case 30:
                if ("layout/item_cancelation_and_refund_info_0".equals(tag)) {
                    // Three slots: slot 0 is the RelativeLayout root, then the text in slot 1 and
                    // the icon in slot 2. The constructor takes them in the order icon, text,
                    // root.
                    Object[] mapBindings14 = com.velvevex.common.BoundViews.map(view, 3, null, CancelReturnTextBinding.idViewMap);
                    CancelReturnTextBinding cancelReturnTextBinding = new CancelReturnTextBinding(null, view, (ImageView) mapBindings14[2], (MaterialTextView) mapBindings14[1], (RelativeLayout) mapBindings14[0]);
                    cancelReturnTextBinding.dirtyFlags = -1;
                    cancelReturnTextBinding.iconView.setTag(null);
                    cancelReturnTextBinding.messageView.setTag(null);
                    view.setTag(R.id.dataBinding, cancelReturnTextBinding);
                    cancelReturnTextBinding.invalidateAll();
                    return cancelReturnTextBinding;
                }
                throw new IllegalArgumentException("The tag for item_cancelation_and_refund_info is invalid. Received: " + tag);
            case 31:
                if ("layout/item_cancelation_and_refund_reason_0".equals(tag)) {
                    return new ReasonItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_cancelation_and_refund_reason is invalid. Received: " + tag);
            case 32:
                if ("layout/item_cancelation_and_refund_select_all_0".equals(tag)) {
                    return new SelectableItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_cancelation_and_refund_select_all is invalid. Received: " + tag);
            case 33:
                if ("layout/item_coupon_0".equals(tag)) {
                    return new CouponItemContentBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            case 34:
                if ("layout/item_main_order_0".equals(tag)) {
                    return new ProductPriceBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_main_order is invalid. Received: " + tag);
            case 35:
                if ("layout/item_notification_preferences_0".equals(tag)) {
                    // Five slots. The constructor takes only slots 1 and 2. Slot 0, the card root,
                    // is cleared from the array, and slots 3 and 4 are not read.
                    Object[] mapBindings15 = com.velvevex.common.BoundViews.map(view, 5, null, NotificationPreferenceItemBinding.viewIdMap);
                    NotificationPreferenceItemBinding notificationPreferenceItemBinding = new NotificationPreferenceItemBinding(null, view, (SwitchCompat) mapBindings15[1], (TextView) mapBindings15[2]);
                    notificationPreferenceItemBinding.dirtyFlags = -1;
                    ((MaterialCardView) mapBindings15[0]).setTag(null);
                    notificationPreferenceItemBinding.toggle.setTag(null);
                    notificationPreferenceItemBinding.descriptionText.setTag(null);
                    // setRootTag is protected in the library: the binding is stored under its key.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, notificationPreferenceItemBinding);
                    notificationPreferenceItemBinding.invalidateAll();
                    return notificationPreferenceItemBinding;
                }
                throw new IllegalArgumentException("The tag for item_notification_preferences is invalid. Received: " + tag);
            case 36:
                if ("layout/item_order_action_0".equals(tag)) {
                    return new ImageTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_order_action is invalid. Received: " + tag);
            case 37:
                if ("layout/item_order_detail_coupon_0".equals(tag)) {
                    // Null is passed for both tables, so mapping relies on the layout's own tags
                    // alone. The count 2 covers the root in slot 0 and the text in slot 1.
                    Object[] mapBindings16 = com.velvevex.common.BoundViews.map(view, 2, null, null);
                    CouponBinding couponBinding = new CouponBinding(null, view, (TextView) mapBindings16[1]);
                    couponBinding.mDirtyFlags = -1;
                    ((LinearLayout) mapBindings16[0]).setTag(null);
                    couponBinding.codeView.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, couponBinding);
                    couponBinding.invalidateAll();
                    return couponBinding;
                }
                throw new IllegalArgumentException("The tag for item_order_detail_coupon is invalid. Received: " + tag);
            case 38:
                if ("layout/item_orders_detail_payment_0".equals(tag)) {
                    // Same as case 37 with three slots: the root in slot 0 and two texts in slots
                    // 1 and 2.
                    Object[] mapBindings17 = com.velvevex.common.BoundViews.map(view, 3, null, null);
                    // The second argument comes from slot 1 and the third from slot 2. Swapping
                    // these would put the title and description texts in each other's fields.
                    OrderSummaryBinding orderSummaryBinding = new OrderSummaryBinding(null, view, (TextView) mapBindings17[1], (TextView) mapBindings17[2]);
                    orderSummaryBinding.mDirtyFlags = -1;
                    ((LinearLayout) mapBindings17[0]).setTag(null);
                    orderSummaryBinding.titleView.setTag(null);
                    orderSummaryBinding.descriptionView.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, orderSummaryBinding);
                    orderSummaryBinding.invalidateAll();
                    return orderSummaryBinding;
                }
                throw new IllegalArgumentException("The tag for item_orders_detail_payment is invalid. Received: " + tag);
            case 39:
                if ("layout/item_pickup_delivery_point_0".equals(tag)) {
                    // Four slots. Slot 3 is not read, and slot 0 is passed as container and then
                    // cleared through that field.
                    Object[] mapBindings18 = com.velvevex.common.BoundViews.map(view, 4, null, PickUpPointBinding.sViewsWithIds);
                    PickUpPointBinding pickUpPointBinding = new PickUpPointBinding(null, view, (LinearLayout) mapBindings18[0], (TextView) mapBindings18[2], (TextView) mapBindings18[1]);
                    pickUpPointBinding.mDirtyFlags = -1;
                    pickUpPointBinding.container.setTag(null);
                    pickUpPointBinding.addressView.setTag(null);
                    pickUpPointBinding.pointView.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, pickUpPointBinding);
                    pickUpPointBinding.invalidateAll();
                    return pickUpPointBinding;
                }
                throw new IllegalArgumentException("The tag for item_pickup_delivery_point is invalid. Received: " + tag);
            case 40:
                if ("layout/item_shop_order_0".equals(tag)) {
                    return new ProductDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_shop_order is invalid. Received: " + tag);
            case 41:
                if ("layout/item_tracking_0".equals(tag)) {
                    return new CargoEventBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_tracking is invalid. Received: " + tag);
            case 42:
                if ("layout/item_tracking_info_0".equals(tag)) {
                    return new CargoTrackingInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_tracking_info is invalid. Received: " + tag);
            case 43:
                if ("layout/orders_detail_address_0".equals(tag)) {
                    return new AddressDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for orders_detail_address is invalid. Received: " + tag);
            case 44:
                if ("layout/orders_detail_header_0".equals(tag)) {
                    return new OrderDetailItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for orders_detail_header is invalid. Received: " + tag);
            case 45:
                if ("layout/orders_detail_payment_0".equals(tag)) {
                    // Seven slots. Slot 3 is not read, and the three RecyclerViews come from slots
                    // 2, 6 and 5 in that argument order.
                    Object[] mapBindings19 = com.velvevex.common.BoundViews.map(view, 7, null, CouponListContentBinding.viewsWithIds);
                    CouponListContentBinding couponListContentBinding = new CouponListContentBinding(null, view, (LinearLayout) mapBindings19[1], (RecyclerView) mapBindings19[2], (RecyclerView) mapBindings19[6], (RecyclerView) mapBindings19[5], (LinearLayout) mapBindings19[0], (TextView) mapBindings19[4]);
                    couponListContentBinding.mDirtyFlags = -1;
                    // Only emptyText is cleared. The other five views passed to the constructor
                    // keep their mapped tags.
                    couponListContentBinding.emptyText.setTag(null);
                    view.setTag(R.id.dataBinding, couponListContentBinding);
                    couponListContentBinding.invalidateAll();
                    return couponListContentBinding;
                }
                throw new IllegalArgumentException("The tag for orders_detail_payment is invalid. Received: " + tag);
            case 46:
                if ("layout/size_in_stock_item_for_change_order_0".equals(tag)) {
                    // Cases 46 and 47 map the same two slots into different binding classes. Which
                    // one is built depends only on the layout id and tag, never on the data shown.
                    Object[] mapBindings20 = com.velvevex.common.BoundViews.map(view, 2, null, null);
                    // Slot 0 is the container and slot 1 the label, in slot order. Both are
                    // cleared below through their fields.
                    SizeVariantBackgroundBinding sizeVariantBackgroundBinding = new SizeVariantBackgroundBinding(null, view, (RelativeLayout) mapBindings20[0], (MaterialTextView) mapBindings20[1]);
                    sizeVariantBackgroundBinding.dirtyFlags = -1;
                    sizeVariantBackgroundBinding.container.setTag(null);
                    sizeVariantBackgroundBinding.label.setTag(null);
                    view.setTag(R.id.dataBinding, sizeVariantBackgroundBinding);
                    sizeVariantBackgroundBinding.invalidateAll();
                    return sizeVariantBackgroundBinding;
                }
                throw new IllegalArgumentException("The tag for size_in_stock_item_for_change_order is invalid. Received: " + tag);
            case 47:
                if ("layout/size_out_of_item_for_change_order_0".equals(tag)) {
                    Object[] mapBindings21 = com.velvevex.common.BoundViews.map(view, 2, null, null);
                    SizeVariantTextBinding sizeVariantTextBinding = new SizeVariantTextBinding(null, view, (RelativeLayout) mapBindings21[0], (MaterialTextView) mapBindings21[1]);
                    sizeVariantTextBinding.dirtyFlags = -1;
                    sizeVariantTextBinding.container.setTag(null);
                    sizeVariantTextBinding.label.setTag(null);
                    view.setTag(R.id.dataBinding, sizeVariantTextBinding);
                    sizeVariantTextBinding.invalidateAll();
                    return sizeVariantTextBinding;
                }
                throw new IllegalArgumentException("The tag for size_out_of_item_for_change_order is invalid. Received: " + tag);
            case 48:
                if ("layout/view_coupon_no_item_0".equals(tag)) {
                    // One slot: the root LinearLayout, used only for clearing its tag below.
                    Object[] mapBindings22 = com.velvevex.common.BoundViews.map(view, 1, null, null);
                    // This constructor takes a number first instead of a component, and 0 is
                    // passed. The mapped array is not given to it, so the root reaches the binding
                    // only as the view argument.
                    PlainBinding plainBinding = new PlainBinding(0, view, null);
                    plainBinding.dirtyFlags = -1;
                    ((LinearLayout) mapBindings22[0]).setTag(null);
                    view.setTag(R.id.dataBinding, plainBinding);
                    plainBinding.invalidateAll();
                    return plainBinding;
                }
                throw new IllegalArgumentException("The tag for view_coupon_no_item is invalid. Received: " + tag);
        }
        // Only reached when the table holds a number with no matching case. For example, a 49th
        // put without a case 49 would make this method return null for that layout.
        return null;
    }

    /**
     * The overload for layouts whose root is more than one view. It never builds a binding: it
     * either returns null or throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        View[] viewArr2 = viewArr;
        // Returning here on an empty array prevents the read of element 0 below from throwing
        // ArrayIndexOutOfBoundsException.
        if (viewArr2.length == 0) {
            return null;
        }
        // Both conditions return null. For example, a known layout whose first view has the tag
        // "layout/..." yields null, as does any layout id missing from the table, whether tagged
        // or not. Only a known layout with an untagged first view goes on to the exception.
        if (layoutIdToType.get(i) <= 0 || viewArr2[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag, which matches the
        // untagged-root error in the single-view getDataBinder().
        throw new RuntimeException("view must have a tag");
    }

    /** No tag table was kept with this mapper, so no tag names a layout here. */
    @Override
    public final int getLayoutId(String tag) {
        // Returns 0 for every argument, including null. A lookup by tag therefore never resolves
        // to a layout through this mapper.
        return 0;
    }

    /** No binding variable names were kept with this mapper. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id, so no variable name is ever produced from this mapper.
        return null;
    }
}
