/*
 * Binds the product detail image slider layout: a LinearLayout root containing a CircleIndicator3
 * from the circleindicator library and a ViewPager. inflate creates the tree and calls bind. bind
 * looks up the indicator first and the pager second and constructs the binding only when both are
 * found. A missing child stops the search, and bind throws a NullPointerException naming that id.
 * This class does not connect the indicator and the pager to each other.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.velvevex.telvonia.R;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Generated from res/layout/view_product_detail_image_slider.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first, so its id is the one reported when both children are missing.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  /**
   * Resolved second. If the pager is absent but the indicator was found, the error names
   * R.id.viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  private ViewProductDetailImageSliderBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator3 indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent for layout params without attaching. addView then
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.view_product_detail_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailImageSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // The generic lookup result is cast to CircleIndicator3 on assignment, so a child of another
      // class with this id makes bind throw ClassCastException.
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ViewProductDetailImageSliderBinding((LinearLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
