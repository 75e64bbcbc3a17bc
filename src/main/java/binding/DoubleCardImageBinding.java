/*
 * Holds a MaterialCardView root, a second MaterialCardView and an AppCompatImageView, with getRoot
 * returning the root card.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DoubleCardImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Stored apart from rootView; getRoot returns rootView and never this field.
   */
  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AppCompatImageView imageView;

  public DoubleCardImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView secondCard, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.secondCard = secondCard;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
