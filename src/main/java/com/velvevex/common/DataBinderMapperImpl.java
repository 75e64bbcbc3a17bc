/*
 * Turns an inflated layout's root view into its binding object for the twenty-seven layouts listed
 * here, and maps root-view tag strings back to layout ids. A layout id is first reduced through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small positive number, which getDataBinder switches on; before
 * building anything it requires the root view's tag to be the string of the form "layout/<name>_0"
 * expected for that layout. Sixteen cases build the binding here, and fifteen of those first fetch
 * the layout's views into an array with BoundViews.map; the other eleven hand the root view to a
 * one-argument binding constructor. getLayoutId is the reverse path from tag string to layout id,
 * so both methods must agree on the same strings. collectDependencies names two further mappers,
 * and a null from getDataBinder means this mapper builds no binding for that layout.
 */
package com.velvevex.common;

import app.ui.binding2.AddAddressBinding;
import app.ui.binding2.AddAddressDialogBinding;
import app.ui.binding2.AddressItemBindingImpl;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.ButtonRowBinding;
import app.ui.binding2.CardItemBinding;
import app.ui.binding2.CardSimpleBinding;
import app.ui.binding2.CartProductBindingImpl;
import app.ui.binding2.FavoriteAddBinding;
import app.ui.binding2.LabelCardBinding;
import app.ui.binding2.LabelCardBindingImpl;
import app.ui.binding2.ListBindingImpl;
import app.ui.binding2.NotifyMeBinding;
import app.ui.binding2.PhoneVerificationBinding;
import app.ui.binding2.RelativeLayoutBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;
import app.ui.binding2.SimpleBinding;
import app.ui.binding2.TextInputBindingImpl;
import app.ui.binding2.TextItemBindingImpl;
import app.ui.binding2.TextLayoutBinding;
import app.ui.binding2.TitleBinding;
import app.ui.binding2.ThreeButtonBinding;
import app.ui.binding2.ToolbarImageBinding;
import app.ui.binding2.ToolbarListBinding;
import app.ui.binding2.ToolbarProgressBinding2;
import app.ui.binding2.VersionControlItemBinding;
import app.ui.binding2.WebContentBinding;
import app.ui.binding2.WebToolbarBindingImpl;
import app.ui.binding2.WishlistItemBinding;



import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no instance state; the only shared data is the static lookup table, which is filled once
 * at class load and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 27 with no zero: SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats only values above 0 as layouts it handles. A layout
   * given 0 here would be skipped and quietly get a null binding.
   */
  private static final int LAYOUT_APPTOOLBAR = 1;

  private static final int LAYOUT_DIALOGADDFAVORITE = 2;

  private static final int LAYOUT_DIALOGAGREEMENT = 3;

  private static final int LAYOUT_FAVORITEITEM = 4;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 5;

  private static final int LAYOUT_FRAGMENTBOTTOMINFO = 6;

  private static final int LAYOUT_FRAGMENTBOTTOMVERIFICATION = 7;

  private static final int LAYOUT_FRAGMENTCHECKOUTADDRESS = 8;

  private static final int LAYOUT_FRAGMENTDIALOGVERSIONCONTROLL = 9;

  private static final int LAYOUT_FRAGMENTDIALOGWEBVIEW = 10;

  private static final int LAYOUT_FRAGMENTINFODIALOG = 11;

  private static final int LAYOUT_FRAGMENTMYFAVORITEADD = 12;

  private static final int LAYOUT_FRAGMENTNOTIFYMEDIALOG = 13;

  private static final int LAYOUT_FRAGMENTPHONEVERIFICATIONBOTTOM = 14;

  private static final int LAYOUT_FRAGMENTREMOVEDITEMSDIALOG = 15;

  private static final int LAYOUT_FRAGMENTSERVERERRORDIALOG = 16;

  private static final int LAYOUT_FRAGMENTSUCCESSDIALOG = 17;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 18;

  private static final int LAYOUT_ITEMCITYTOWNDISTRICT = 19;

  private static final int LAYOUT_ITEMDELIVERYADDRESS = 20;

  private static final int LAYOUT_ITEMREMOVEDDIALOG = 21;

  private static final int LAYOUT_ITEMREMOVEDINFODIALOG = 22;

  private static final int LAYOUT_LAYOUTADDAREA = 23;

  private static final int LAYOUT_PROGRESSTRANSLUCENTVIEW = 24;

  private static final int LAYOUT_PROGRESSTRANSPARENTVIEW = 25;

  private static final int LAYOUT_PROGRESSVIEW = 26;

  private static final int LAYOUT_THREEDPROGRESSVIEW = 27;

  /**
   * Keyed by layout resource id and valued by the internal numbers above; the initial capacity of
   * 27 equals the number of puts below. Adding a layout needs four matching pieces: a constant, a
   * put here, a case in getDataBinder and a tag entry in getLayoutId.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call can read
    // it. Each layout gets its own constant, so no two entries share a value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_favorite, LAYOUT_DIALOGADDFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_item, LAYOUT_FAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_info, LAYOUT_FRAGMENTBOTTOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_verification, LAYOUT_FRAGMENTBOTTOMVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_address, LAYOUT_FRAGMENTCHECKOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_version_controll, LAYOUT_FRAGMENTDIALOGVERSIONCONTROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_web_view, LAYOUT_FRAGMENTDIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_dialog, LAYOUT_FRAGMENTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_favorite_add, LAYOUT_FRAGMENTMYFAVORITEADD);
    // The notify_me layout is stored under LAYOUT_FRAGMENTNOTIFYMEDIALOG, and the case for that
    // constant checks the tag "layout/notify_me_0"; what the table, the switch and getLayoutId
    // must share is the layout file name, not the constant's name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_me, LAYOUT_FRAGMENTNOTIFYMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_verification_bottom, LAYOUT_FRAGMENTPHONEVERIFICATIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_removed_items_dialog, LAYOUT_FRAGMENTREMOVEDITEMSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_error_dialog, LAYOUT_FRAGMENTSERVERERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_dialog, LAYOUT_FRAGMENTSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_town_district, LAYOUT_ITEMCITYTOWNDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_address, LAYOUT_ITEMDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_removed_dialog, LAYOUT_ITEMREMOVEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_removed_info_dialog, LAYOUT_ITEMREMOVEDINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_area, LAYOUT_LAYOUTADDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_translucent_view, LAYOUT_PROGRESSTRANSLUCENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_transparent_view, LAYOUT_PROGRESSTRANSPARENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_view, LAYOUT_PROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.threed_progress_view, LAYOUT_THREEDPROGRESSVIEW);
  }

  /**
   * Builds a new list on every call holding two more mappers, one from the androidx data binding
   * base adapters package and one from com.velvevex.core; the list is sized for exactly those two,
   * and since it is fresh, a caller changing it does not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvevex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Inside each mapping case the steps run in a set
   * order: views are cast from the array, the binding is constructed, marked dirty, the mapped
   * views' tags are cleared, the binding is stored on the root view, and only then does
   * invalidateAll run.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for the progress_view layout the lookup yields 26 and the switch reaches
    // LAYOUT_PROGRESSVIEW; for a layout never put into the table it yields 0, the if is skipped
    // and null comes back.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from; without it the view cannot be
      // matched to layoutId, so a missing tag fails at once with a RuntimeException instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string its layout expects and throws
      // IllegalArgumentException naming the received tag when they differ, so a view passed with
      // the wrong layoutId is reported instead of being cast to the wrong view types.
      switch(localizedLayoutId) {
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/app_toolbar_0".equals(tag)) {
            // The count 4 covers slots 0 to 3 read below; which slot a view lands in comes from
            // the id index map, so the casts must follow that map, not the order of the
            // constructor's parameters.
            Object[] bindings = BoundViews.map(view, 4, null, ToolbarImageBinding.Companion.getViewIdIndexMap());
            AppBarLayout appBarLayout = (AppBarLayout) bindings[0];
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            Toolbar toolbar = (Toolbar) bindings[3];
            AppCompatTextView textView = (AppCompatTextView) bindings[2];
            ToolbarImageBinding binding = new ToolbarImageBinding(null, view, appBarLayout, imageView, textView);
            // -1L sets all 64 flag bits, marking every bound value as changed so the first refresh
            // writes them all.
            binding.setDirtyFlags(-1L);
            // Once the views are held by the binding their plain tags are cleared, so a later
            // getTag on them returns null instead of a mapping tag.
            binding.appBar.setTag(null);
            binding.imageView.setTag(null);
            binding.titleView.setTag(null);
            // attaches the binding to its root view
            view.setTag(R.id.dataBinding, binding);
            // invalidateAll comes last, after the binding is stored on the root view, so the
            // refresh it requests runs on a fully wired binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFAVORITE: {
          if ("layout/dialog_add_favorite_0".equals(tag)) {
            // Nine slots, 0 to 8, with slot 0 cast to the container card. ListBindingImpl receives
            // six of them in an order unlike the slot order: slots 5, 8, 0, 3, 2, 4.
            Object[] bindings = BoundViews.map(view, 9, null, ListBindingImpl.viewIdMap);
            MaterialCardView cardView = (MaterialCardView) bindings[5];
            MaterialButton button = (MaterialButton) bindings[8];
            MaterialCardView containerCard = (MaterialCardView) bindings[0];
            ImageView imageView = (ImageView) bindings[6];
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
            RelativeLayout secondRelativeLayout = (RelativeLayout) bindings[4];
            AppCompatTextView titleView = (AppCompatTextView) bindings[1];
            TextView textView = (TextView) bindings[7];
            ListBindingImpl binding = new ListBindingImpl(null, view, cardView, button, containerCard, recyclerView, relativeLayout, secondRelativeLayout);
            // This class takes its flags through the dirtyFlags field instead of setDirtyFlags;
            // -1L again marks every bit.
            binding.dirtyFlags = -1L;
            binding.secondCardView.setTag(null);
            // attaches the binding to its root view
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_add_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            // Passing an includes table lets slots 2 and 3 hold bindings of included layouts,
            // which is why they are cast to AppBarBinding and RelativeLayoutBindingImpl instead of
            // view types.
            Object[] bindings = BoundViews.map(view, 5, ToolbarProgressBinding2.sIncludes, ToolbarProgressBinding2.sViewsWithIds);
            NestedScrollView scrollView = (NestedScrollView) bindings[4];
            TextView textView = (TextView) bindings[1];
            RelativeLayoutBindingImpl progressView = (RelativeLayoutBindingImpl) bindings[3];
            AppBarBinding appBar = (AppBarBinding) bindings[2];
            ToolbarProgressBinding2 binding = new ToolbarProgressBinding2(null, view, textView, progressView, appBar);
            // ToolbarProgressBinding2 names its flag field mDirtyFlags; the field name differs
            // between binding classes, so match the class when copying a case.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Slot 0 is not passed to the constructor, so its tag is cleared through the array on
            // the line above, while the text view is cleared through its binding field.
            binding.textView.setTag(null);
            // The includes' containing binding is set by ToolbarProgressBinding2's constructor
            // (the library keeps that link to the binding classes).
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEITEM: {
          if ("layout/favorite_item_0".equals(tag)) {
            // For this layout no slot mapping, dirty marking or tag registration happens in this
            // method; any such setup is left to the one-argument constructor, and the binding it
            // returns is passed straight back.
            return new WishlistItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDADDRESS: {
          if ("layout/fragment_add_address_0".equals(tag)) {
            return new AddAddressDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMINFO: {
          if ("layout/fragment_bottom_info_0".equals(tag)) {
            // Five slots and no includes; slot 0 is a LinearLayout whose tag is cleared through
            // the array, and slots 4, 1, 2 and 3 go to the constructor in that order.
            Object[] bindings = BoundViews.map(view, 5, null, ButtonRowBinding.sViewsWithIds);
            MaterialButton button = (MaterialButton) bindings[4];
            AppCompatImageView firstImageView = (AppCompatImageView) bindings[1];
            AppCompatImageView secondImageView = (AppCompatImageView) bindings[2];
            TextView textView = (TextView) bindings[3];
            ButtonRowBinding binding = new ButtonRowBinding(null, view, button, firstImageView, secondImageView, textView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMVERIFICATION: {
          if ("layout/fragment_bottom_verification_0".equals(tag)) {
            // Eight slots; the three buttons come from slots 7, 5 and 6, in that constructor
            // order, followed by slot 1's image and slot 3's text.
            Object[] bindings = BoundViews.map(view, 8, null, ThreeButtonBinding.sViewsWithIds);
            MaterialButton firstButton = (MaterialButton) bindings[7];
            MaterialButton secondButton = (MaterialButton) bindings[5];
            MaterialButton thirdButton = (MaterialButton) bindings[6];
            AppCompatImageView firstImageView = (AppCompatImageView) bindings[1];
            AppCompatImageView secondImageView = (AppCompatImageView) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[4];
            TextView textView = (TextView) bindings[3];
            ThreeButtonBinding binding = new ThreeButtonBinding(null, view, firstButton, secondButton, thirdButton, firstImageView, textView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTADDRESS: {
          if ("layout/fragment_checkout_address_0".equals(tag)) {
            // Six slots with an includes table: slots 2, 3 and 4 hold included-layout bindings,
            // and slot 1 is the card whose tag is cleared below through the binding's cardView
            // field.
            Object[] bindings = BoundViews.map(view, 6, AddAddressBinding.includedLayouts, AddAddressBinding.viewsWithIds);
            LabelCardBinding addArea = (LabelCardBinding) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            MaterialCardView cardView = (MaterialCardView) bindings[1];
            RelativeLayoutBindingImpl progressView = (RelativeLayoutBindingImpl) bindings[4];
            AppBarBinding appBar = (AppBarBinding) bindings[2];
            AddAddressBinding binding = new AddAddressBinding(null, view, addArea, recyclerView, cardView, progressView, appBar);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Slot 0 is cleared through the array just above because the binding receives no field
            // for it.
            binding.cardView.setTag(null);
            // The includes' containing binding is set by AddAddressBinding's constructor.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGVERSIONCONTROLL: {
          if ("layout/fragment_dialog_version_controll_0".equals(tag)) {
            return new VersionControlItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_version_controll is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGWEBVIEW: {
          if ("layout/fragment_dialog_web_view_0".equals(tag)) {
            // Four slots with includes: the app bar at 1, the progress view at 2 and the WebView
            // at 3; slot 0 is cleared but not handed to the binding.
            Object[] bindings = BoundViews.map(view, 4, WebContentBinding.includedLayouts, WebContentBinding.viewsWithIds);
            RelativeLayoutBindingImpl progressView = (RelativeLayoutBindingImpl) bindings[2];
            AppBarBinding appBar = (AppBarBinding) bindings[1];
            WebView webView = (WebView) bindings[3];
            WebContentBinding binding = new WebContentBinding(null, view, progressView, appBar, webView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFODIALOG: {
          if ("layout/fragment_info_dialog_0".equals(tag)) {
            // Five slots and no includes; slot 0 is a CardView that the binding keeps as cardView,
            // so its tag is cleared through that field.
            Object[] bindings = BoundViews.map(view, 5, null, CardItemBinding.idToIndex);
            ImageView imageView = (ImageView) bindings[1];
            CardView cardView = (CardView) bindings[0];
            AppCompatImageView iconView = (AppCompatImageView) bindings[2];
            TextView messageView = (TextView) bindings[4];
            TextView titleView = (TextView) bindings[3];
            CardItemBinding binding = new CardItemBinding(null, view, imageView, cardView, iconView, messageView, titleView);
            binding.dirtyFlags = -1L;
            binding.cardView.setTag(null);
            // attaches the binding to its root view
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVORITEADD: {
          if ("layout/fragment_my_favorite_add_0".equals(tag)) {
            return new FavoriteAddBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favorite_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFYMEDIALOG: {
          if ("layout/notify_me_0".equals(tag)) {
            return new NotifyMeBinding(view);
          }
          throw new IllegalArgumentException("The tag for notify_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEVERIFICATIONBOTTOM: {
          if ("layout/fragment_phone_verification_bottom_0".equals(tag)) {
            return new PhoneVerificationBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_verification_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEDITEMSDIALOG: {
          if ("layout/fragment_removed_items_dialog_0".equals(tag)) {
            // Eight slots with an includes table for the app bar at slot 2; the two RecyclerViews
            // reach the constructor in reverse slot order, slot 5 before slot 4.
            Object[] bindings = BoundViews.map(view, 8, ToolbarListBinding.includes, ToolbarListBinding.idToIndex);
            MaterialButton button = (MaterialButton) bindings[6];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[7];
            RecyclerView firstRecyclerView = (RecyclerView) bindings[5];
            RecyclerView secondRecyclerView = (RecyclerView) bindings[4];
            AppBarBinding appBar = (AppBarBinding) bindings[2];
            ToolbarListBinding binding = new ToolbarListBinding(null, view, button, firstRecyclerView, secondRecyclerView, appBar);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            // The include's containing binding is set by ToolbarListBinding's constructor.
            view.setTag(R.id.dataBinding, binding);
            // Slots 0 and 1 are cleared through the array just above since neither is passed to
            // the constructor.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_removed_items_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVERERRORDIALOG: {
          if ("layout/fragment_server_error_dialog_0".equals(tag)) {
            // Six slots; TitleBinding receives slot 4's image and slot 1's text, the text being
            // cleared through titleText and slot 0 through the array.
            Object[] bindings = BoundViews.map(view, 6, null, TitleBinding.idToIndex);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
            AppCompatImageView firstImageView = (AppCompatImageView) bindings[5];
            AppCompatImageView secondImageView = (AppCompatImageView) bindings[4];
            Toolbar toolbar = (Toolbar) bindings[3];
            AppCompatTextView textView = (AppCompatTextView) bindings[1];
            TitleBinding binding = new TitleBinding(null, view, secondImageView, textView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_server_error_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESSDIALOG: {
          if ("layout/fragment_success_dialog_0".equals(tag)) {
            return new CardSimpleBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            // Same slot shape as the fragment_dialog_web_view case, app bar at 1, progress view at
            // 2, WebView at 3, but it reads WebToolbarBindingImpl's tables and builds that class.
            Object[] bindings = BoundViews.map(view, 4, WebToolbarBindingImpl.includedLayouts, WebToolbarBindingImpl.viewIdMap);
            RelativeLayoutBindingImpl progressView = (RelativeLayoutBindingImpl) bindings[2];
            AppBarBinding appBar = (AppBarBinding) bindings[1];
            WebView webView = (WebView) bindings[3];
            WebToolbarBindingImpl binding = new WebToolbarBindingImpl(null, view, progressView, appBar, webView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYTOWNDISTRICT: {
          if ("layout/item_city_town_district_0".equals(tag)) {
            return new TextLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_city_town_district is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYADDRESS: {
          if ("layout/item_delivery_address_0".equals(tag)) {
            return new AddressItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOVEDDIALOG: {
          if ("layout/item_removed_dialog_0".equals(tag)) {
            return new CartProductBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_removed_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOVEDINFODIALOG: {
          if ("layout/item_removed_info_dialog_0".equals(tag)) {
            // Three slots; the text at slot 1 is passed on and cleared through textView, while
            // slot 0 is cleared through the array.
            Object[] bindings = BoundViews.map(view, 3, null, TextItemBindingImpl.viewIdMap);
            AppCompatImageView imageView = (AppCompatImageView) bindings[2];
            TextView textView = (TextView) bindings[1];
            TextItemBindingImpl binding = new TextItemBindingImpl(null, view, textView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_removed_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDAREA: {
          if ("layout/layout_add_area_0".equals(tag)) {
            return new LabelCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_add_area is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSTRANSLUCENTVIEW: {
          if ("layout/progress_translucent_view_0".equals(tag)) {
            // With null includes and a null id map only slot 0 is read, and that view is passed on
            // as rootLayout and has its tag cleared through that field.
            RelativeLayout rootLayout = (RelativeLayout) BoundViews.map(view, 1, null, null)[0];
            RelativeLayoutBinding binding = new RelativeLayoutBinding(null, view, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // attaches the binding to its root view
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for progress_translucent_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSTRANSPARENTVIEW: {
          if ("layout/progress_transparent_view_0".equals(tag)) {
            Object[] bindings = BoundViews.map(view, 1, null, null);
            // No view from the array is passed to SimpleBinding, whose first argument is 0 and
            // third null, so slot 0's tag is cleared through the array instead of a field.
            SimpleBinding binding = new SimpleBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for progress_transparent_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSVIEW: {
          if ("layout/progress_view_0".equals(tag)) {
            // The layout's only bound view is its root.
            RelativeLayout rootLayout = (RelativeLayout) view;
            RelativeLayoutBindingImpl binding = new RelativeLayoutBindingImpl(null, view, rootLayout);
            binding.dirtyFlags = -1L;
            // rootLayout is the same object as view, so this clears the root's plain tag
            // "layout/progress_view_0"; the keyed tag set next is stored separately from the plain
            // tag and is not affected by this call.
            binding.rootLayout.setTag(null);
            // attaches the binding to its root view
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
        }
        case  LAYOUT_THREEDPROGRESSVIEW: {
          if ("layout/threed_progress_view_0".equals(tag)) {
            // Three slots; slot 0 and the text at slot 1 are passed on and both are cleared
            // through binding fields.
            Object[] bindings = BoundViews.map(view, 3, null, TextInputBindingImpl.viewIdMap);
            GifImageView gifView = (GifImageView) bindings[2];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            TextView textView = (TextView) bindings[1];
            TextInputBindingImpl binding = new TextInputBindingImpl(null, view, rootLayout, textView);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.textView.setTag(null);
            // attaches the binding to its root view
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for threed_progress_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the table; null tells the caller that this mapper
    // builds no binding for it.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views; views[0] is the one whose tag is
   * checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // For a layout in the table the first view must still carry a tag, or a RuntimeException is
    // thrown; no case here builds a binding from several roots, so every path that does not throw
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout of a root view's tag, for the layouts bound here (0 for any other tag). */
  @Override
  public final int getLayoutId(String tag) {
    // Checked first because a Java switch on a null String throws NullPointerException; a null tag
    // is reported as 0, the same as an unknown one.
    if (tag == null) {
      return 0;
    }
    // Each string must be exactly the tag getDataBinder checks for the same layout. Example:
    // "layout/notify_me_0" gives the notify_me layout id, which the lookup table turns into 13,
    // while "layout/notify_me_1" falls to default and gives 0.
    switch (tag) {
      case "layout/app_toolbar_0": return R.layout.app_toolbar;
      case "layout/dialog_add_favorite_0": return R.layout.dialog_add_favorite;
      case "layout/dialog_agreement_0": return R.layout.dialog_agreement;
      case "layout/favorite_item_0": return R.layout.favorite_item;
      case "layout/fragment_add_address_0": return R.layout.fragment_add_address;
      case "layout/fragment_bottom_info_0": return R.layout.fragment_bottom_info;
      case "layout/fragment_bottom_verification_0": return R.layout.fragment_bottom_verification;
      case "layout/fragment_checkout_address_0": return R.layout.fragment_checkout_address;
      case "layout/fragment_dialog_version_controll_0": return R.layout.fragment_dialog_version_controll;
      case "layout/fragment_dialog_web_view_0": return R.layout.fragment_dialog_web_view;
      case "layout/fragment_info_dialog_0": return R.layout.fragment_info_dialog;
      case "layout/fragment_my_favorite_add_0": return R.layout.fragment_my_favorite_add;
      case "layout/notify_me_0": return R.layout.notify_me;
      case "layout/fragment_phone_verification_bottom_0": return R.layout.fragment_phone_verification_bottom;
      case "layout/fragment_removed_items_dialog_0": return R.layout.fragment_removed_items_dialog;
      case "layout/fragment_server_error_dialog_0": return R.layout.fragment_server_error_dialog;
      case "layout/fragment_success_dialog_0": return R.layout.fragment_success_dialog;
      case "layout/fragment_web_view_0": return R.layout.fragment_web_view;
      case "layout/item_city_town_district_0": return R.layout.item_city_town_district;
      case "layout/item_delivery_address_0": return R.layout.item_delivery_address;
      case "layout/item_removed_dialog_0": return R.layout.item_removed_dialog;
      case "layout/item_removed_info_dialog_0": return R.layout.item_removed_info_dialog;
      case "layout/layout_add_area_0": return R.layout.layout_add_area;
      case "layout/progress_translucent_view_0": return R.layout.progress_translucent_view;
      case "layout/progress_transparent_view_0": return R.layout.progress_transparent_view;
      case "layout/progress_view_0": return R.layout.progress_view;
      case "layout/threed_progress_view_0": return R.layout.threed_progress_view;
      default: return 0;
    }
  }

  /** No table of variable names is kept for this module's bindings. */
  @Override
  public final String convertBrIdToString(int localId) {
    // localId is not read, so every value passed in, including 0, gives null.
    return null;
  }
}
