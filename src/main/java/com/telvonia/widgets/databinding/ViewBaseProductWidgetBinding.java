/*
 * Gives callers typed references to the product widget layout's views so they need no lookups of
 * their own. inflate builds the view tree, adds it to the parent if asked, then finds the header,
 * the list and the two placeholders by id once and passes them with the root to the private
 * constructor. getRoot returns the top LinearLayout.
 */
package com.telvonia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.topheader.WidgetHeaderView;

/**
 * Generated from res/layout/view_base_product_widget.xml (view binding), the product widget's
 * content: its header, the product list and the two loading placeholders. The build runs no view-binding
 * generator, so this is its output written out.
 */
public final class ViewBaseProductWidgetBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetHeaderView header;

  @NonNull
  public final FrameLayout productShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout sliderShimmer;

  private ViewBaseProductWidgetBinding(@NonNull LinearLayout rootView, @NonNull WidgetHeaderView header, @NonNull FrameLayout productShimmer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout sliderShimmer) {
    this.rootView = rootView;
    this.header = header;
    this.productShimmer = productShimmer;
    this.recyclerView = recyclerView;
    this.sliderShimmer = sliderShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params, while
    // inflate still returns the root and not the parent.
    View root = inflater.inflate(R.layout.view_base_product_widget, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's top element to be a LinearLayout, or it throws
    // ClassCastException; findViewById returns null for an id it cannot find.
    return new ViewBaseProductWidgetBinding((LinearLayout) root, root.findViewById(R.id.header), root.findViewById(R.id.productShimmer),
        root.findViewById(R.id.recyclerView), root.findViewById(R.id.sliderShimmer));
  }
}
