/*
 * Inflates the list widget's layout and keeps typed references to its root, header, list and three
 * shimmer views, so callers reach them without searching the view tree again. The static inflate
 * is the only way in: it builds the root, attaches it when asked, then finds each child once and
 * passes all six views to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.topheader.WidgetHeaderView;

/**
 * Generated from res/layout/view_base_list_widget.xml (view binding), the banner list widget's own
 * layout that BannerView inflates into itself. The build runs no view-binding generator, so this is
 * its output written out.
 */
public final class ViewBaseListWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in inflate requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetHeaderView widgetHeaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final View circledSliderShimmer1;

  @NonNull
  public final View circledSliderShimmer2;

  /**
   * Private, so inflate is the only place an instance is made.
   */
  private ViewBaseListWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetHeaderView widgetHeaderView, @NonNull RecyclerView recyclerView,
      @NonNull View shimmerLayout, @NonNull View circledSliderShimmer1,
      @NonNull View circledSliderShimmer2) {
    this.rootView = rootView;
    this.widgetHeaderView = widgetHeaderView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.circledSliderShimmer1 = circledSliderShimmer1;
    this.circledSliderShimmer2 = circledSliderShimmer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params of parent's type, so
    // the root keeps its XML size and margins; the attaching is then done by hand.
    View root = inflater.inflate(R.layout.view_base_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each child is found once under root by its id, and the cast throws ClassCastException if the
    // top element is not a ConstraintLayout.
    return new ViewBaseListWidgetBinding((ConstraintLayout) root,
        root.findViewById(R.id.widgetHeaderView), root.findViewById(R.id.recyclerView),
        root.findViewById(R.id.shimmerLayout), root.findViewById(R.id.circledSliderShimmer1),
        root.findViewById(R.id.circledSliderShimmer2));
  }
}
