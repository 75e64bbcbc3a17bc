/*
 * Keeps the single banner layout's FrameLayout root together with its shimmer, content, header,
 * image and title views. inflate creates the tree from the layout and passes it to bind, which
 * collects the five children. Nothing here changes those views afterwards.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.topheader.WidgetHeaderView;

/**
 * Generated from res/layout/view_single_banner.xml (view binding), the single banner's own layout
 * that SingleBannerView inflates into itself. The build runs no view-binding generator, so this is
 * its output written out.
 */
public final class ViewSingleBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View shimmer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final WidgetHeaderView widgetHeaderView;

  @NonNull
  public final ShapeableImageView imageViewSingleBanner;

  @NonNull
  public final TextView titleView;

  private ViewSingleBannerBinding(@NonNull FrameLayout rootView, @NonNull View shimmer,
      @NonNull LinearLayout content, @NonNull WidgetHeaderView widgetHeaderView,
      @NonNull ShapeableImageView imageViewSingleBanner,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.content = content;
    this.widgetHeaderView = widgetHeaderView;
    this.imageViewSingleBanner = imageViewSingleBanner;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is non-null here and lends its layout params to the root. With attachToParent true,
    // the root is then added to it as its last child.
    View root = inflater.inflate(R.layout.view_single_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleBannerBinding bind(@NonNull View rootView) {
    // These lookups are unchecked, so any id not found leaves that field null instead of failing
    // as the checked binds do. A root that is not a FrameLayout throws ClassCastException at the
    // cast.
    return new ViewSingleBannerBinding((FrameLayout) rootView, rootView.findViewById(R.id.shimmer),
        rootView.findViewById(R.id.content), rootView.findViewById(R.id.widgetHeaderView),
        rootView.findViewById(R.id.imageViewSingleBanner),
        rootView.findViewById(R.id.titleView));
  }
}
