/*
 * Wraps the listing layout's eight named views under its LinearLayout root: app bar, toolbar,
 * filter badge, result count, quick filter and sort view, state layout, no-result frame and the
 * product list. inflate builds the tree and hands it to bind, which looks the views up one after
 * another and builds the binding only when every one is found; otherwise it throws, naming the
 * first id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.telvonia.v2.plp.quickFilter.filtersorting.QuickFiltersFilterSortingView;
import com.google.android.material.appbar.AppBarLayout;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_listing_v2.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView filterBtnBadge;

  @NonNull
  public final TextView resultsCount;

  @NonNull
  public final QuickFiltersFilterSortingView quickFilterView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout noResultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so a binding comes only from bind, which has already checked that
   * each view is non-null.
   */
  private FragmentListingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull TextView filterBtnBadge, @NonNull TextView resultsCount, @NonNull QuickFiltersFilterSortingView quickFilterView, @NonNull StateLayout stateLayout, @NonNull FrameLayout noResultLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.filterBtnBadge = filterBtnBadge;
    this.resultsCount = resultsCount;
    this.quickFilterView = quickFilterView;
    this.stateLayout = stateLayout;
    this.noResultLayout = noResultLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent but unattached gives the root the parent's layout params;
    // adding it is left to the flag.
    View root = inflater.inflate(R.layout.fragment_listing_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if the toolbar is found but
      // filterBtnBadge is not, id is left at R.id.filterBtnBadge and the remaining five views are
      // never looked for.
      id = R.id.filterBtnBadge;
      TextView filterBtnBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnBadge == null) {
        break missingId;
      }

      id = R.id.resultsCount;
      TextView resultsCount = ViewBindings.findChildViewById(rootView, id);
      if (resultsCount == null) {
        break missingId;
      }

      id = R.id.quickFilterView;
      QuickFiltersFilterSortingView quickFilterView = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      FrameLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws here.
      return new FragmentListingBinding((LinearLayout) rootView, appBarLayout, toolbar, filterBtnBadge, resultsCount, quickFilterView, stateLayout, noResultLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, for example
    // package:id/recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
