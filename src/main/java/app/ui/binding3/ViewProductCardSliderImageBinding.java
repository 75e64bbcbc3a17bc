/*
 * Binds the product card slider layout: a LinearLayout root with one HackyViewPager. The entry
 * points chain together. The one-argument inflate calls the three-argument one, which inflates the
 * layout and calls bind, which checks the pager and builds the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.common.hackyviewpager.HackyViewPager;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_card_slider_image.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductCardSliderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HackyViewPager viewPagerImageSlider;

  private ViewProductCardSliderImageBinding(@NonNull LinearLayout rootView, @NonNull HackyViewPager viewPagerImageSlider) {
    this.rootView = rootView;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCardSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root
    // comes back with none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCardSliderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_card_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCardSliderImageBinding bind(@NonNull View rootView) {
    int id;
    // The pager is the only required view. If it is absent, the block is left and the throw below
    // names viewPagerImageSlider's resource.
    missingId: {
      id = R.id.viewPagerImageSlider;
      HackyViewPager viewPagerImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      return new ViewProductCardSliderImageBinding((LinearLayout) rootView, viewPagerImageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
