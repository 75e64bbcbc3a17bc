/*
 * Keeps typed references to a MaterialCardView root, a second MaterialCardView and a
 * FilterAttributeListView.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.plp.filterDetail.FilterAttributeListView;

public final class CardFilterListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Held apart from rootView; both share one type, so only the field name tells them apart.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FilterAttributeListView filterList;

  public CardFilterListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull FilterAttributeListView filterList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
