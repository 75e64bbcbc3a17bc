/*
 * Collects a FrameLayout root, ten child views and a nested SimpleBinding into one object: two
 * image icons, six MaterialTextViews, two MaterialButtons and the extraData binding. The
 * constructor only stores these references, and getRoot returns the FrameLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.ui.binding2.SimpleBinding;

public final class ExpandedFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Typed as SimpleBinding rather than as a View, so it is a second binding object nested inside
   * this one, not a single widget.
   */
  @NonNull
  public final SimpleBinding extraData;

  /**
   * Twelve arguments in a fixed order; neighbours often share a type (the two icons, the two
   * buttons, the six text views), so swapping two of them still compiles and binds the wrong view
   * to a field.
   */
  public ExpandedFrameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView noteText, @NonNull MaterialTextView footerText,
      @NonNull SimpleBinding extraData) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.extraData = extraData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
