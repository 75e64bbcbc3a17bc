/*
 * Keeps typed references to a MaterialCardView root and six views: a button, an image, a
 * ProductReviewRatingFormView, a StateLayout and two plain Views.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dorredor.statelayout.StateLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.productreview.ui.form.ProductReviewRatingFormView;

public final class ProductReviewRatingFormBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProductReviewRatingFormView ratingForm;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * view and view2 are typed only as View and differ only by name, so their order in the
   * constructor decides which is which.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Stores the seven references without any lookup or null check.
   */
  public ProductReviewRatingFormBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView imageView,
      @NonNull ProductReviewRatingFormView ratingForm, @NonNull StateLayout stateLayout,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.ratingForm = ratingForm;
    this.stateLayout = stateLayout;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
