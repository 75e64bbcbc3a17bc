/*
 * Holds direct references to a ConstraintLayout root and the MaterialButton and AppCompatImageView
 * it contains, so callers reach those views through fields instead of repeated id lookups.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  public ButtonImageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
  }

  /**
   * Returns the ConstraintLayout, never the button or the image.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
