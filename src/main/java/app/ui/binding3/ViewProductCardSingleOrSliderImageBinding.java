/*
 * Binds the product card image layout: a CircleIndicator, a single AppCompatImageView and a
 * ListingVerticalProductImageSliderView under a LinearLayout root. bind requires all three to be
 * present and stores each one. Nothing here shows, hides or fills them. inflate inflates the
 * layout, optionally attaches it and delegates to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.widgets.ui.items.productcard.uicomponents.imageview.ListingVerticalProductImageSliderView;
import com.velvevex.telvonia.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Generated from res/layout/view_product_card_single_or_slider_image.xml (view binding). The build runs no view-binding
 * generator, so this is its output written out.
 */
public final class ViewProductCardSingleOrSliderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatImageView singleImage;

  @NonNull
  public final ListingVerticalProductImageSliderView slider;

  private ViewProductCardSingleOrSliderImageBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull AppCompatImageView singleImage, @NonNull ListingVerticalProductImageSliderView slider) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.singleImage = singleImage;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCardSingleOrSliderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, with parent only supplying layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_product_card_single_or_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCardSingleOrSliderImageBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the shared throw, so the first missing view in the order indicator,
    // singleImage, slider is the one named. For example, a layout lacking both singleImage and
    // slider reports singleImage.
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.singleImage;
      AppCompatImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.slider;
      ListingVerticalProductImageSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // All three lookups have succeeded by here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ViewProductCardSingleOrSliderImageBinding((LinearLayout) rootView, indicator, singleImage, slider);
    }
    // Turns the numeric id into its resource name for the message. This runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
