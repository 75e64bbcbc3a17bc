/*
 * Pairs a MaterialCardView root with the FilterAttributeListView inside it, giving callers typed
 * access to the filter list while getRoot hands back the card for adding to a parent.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.plp.filterDetail.FilterAttributeListView;

public final class CardFilterAttributeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final FilterAttributeListView filterList;

  public CardFilterAttributeBinding(@NonNull MaterialCardView rootView,
      @NonNull FilterAttributeListView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
