/*
 * Holds the carousel banner layout's root LinearLayout and its header, container, shimmer, pager
 * and indicator views, so callers reach them as fields instead of by id. inflate builds the view
 * tree and hands it to bind, which looks each child up once and fills the fields. After that the
 * object only carries the references.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerIndicatorView;
import com.telvonia.widgets.ui.items.topheader.WidgetHeaderView;

/**
 * Generated from res/layout/view_carousel_banner_widget.xml (view binding), the carousel banner's
 * own layout that CarouselBannerView inflates into itself. The build runs no view-binding
 * generator, so this is its output written out.
 */
public final class ViewCarouselBannerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetHeaderView header;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View shimmer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CarouselBannerIndicatorView indicator;

  private ViewCarouselBannerWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetHeaderView header, @NonNull FrameLayout container, @NonNull View shimmer,
      @NonNull ViewPager2 pager, @NonNull CarouselBannerIndicatorView indicator) {
    this.rootView = rootView;
    this.header = header;
    this.container = container;
    this.shimmer = shimmer;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params for the root. Adding the root by
    // hand afterwards keeps the attached and detached cases on one path.
    View root = inflater.inflate(R.layout.view_carousel_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselBannerWidgetBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException. The five lookups are
    // not checked, so whatever findViewById returns, null included, goes straight into the fields.
    return new ViewCarouselBannerWidgetBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.header), rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.shimmer), rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.indicator));
  }
}
