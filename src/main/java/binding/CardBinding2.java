/*
 * Wraps a layout whose only bound view is its MaterialCardView root; getRoot returns that card and
 * no child views are exposed.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public CardBinding2(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
