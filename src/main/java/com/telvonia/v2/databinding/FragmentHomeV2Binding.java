package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.dorredor.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.telvonia.uicomponents.searchbox.SearchBoxView;
import com.telvonia.uicomponents.storeselection.StoreSelectionView;
import com.telvonia.v2.home.ui.HomeBindingInflater;

/**
 * Generated from res/layout/fragment_home_v2.xml (view binding), the home tab's layout; the
 * first commit's HomeBindingInflater is its inflate and child lookup. The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout headerView;

  // Kept out with the delivery info toolbar and the gusto button (their only content, FetchHomeJalnoFenInfoUseCase, stays
  // out; see HomeBindingInflater): jalnoFenInfoToolbarView, gustoFloatingButton.

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBoxView searchBoxView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StoreSelectionView storeSelectionView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentHomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout headerView,
      @NonNull RecyclerView recyclerView, @NonNull SearchBoxView searchBoxView, @NonNull StateLayout stateLayout,
      @NonNull StoreSelectionView storeSelectionView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.searchBoxView = searchBoxView;
    this.stateLayout = stateLayout;
    this.storeSelectionView = storeSelectionView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return HomeBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
