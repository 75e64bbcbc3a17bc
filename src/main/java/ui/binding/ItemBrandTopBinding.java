package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velvevex.categories.ui.brand.BrandTopCarouselView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/item_brand_top.xml (view binding): the row's root is the top brands'
 * carousel, whose id is secondCarousel (the shape of the first commit's BrandCarouselBinding). The
 * build runs no view-binding generator, so this is its output written out.
 */
public final class ItemBrandTopBinding implements ViewBinding {
  @NonNull
  private final BrandTopCarouselView rootView;

  @NonNull
  public final BrandTopCarouselView secondCarousel;

  private ItemBrandTopBinding(@NonNull BrandTopCarouselView rootView, @NonNull BrandTopCarouselView secondCarousel) {
    this.rootView = rootView;
    this.secondCarousel = secondCarousel;
  }

  @Override
  @NonNull
  public BrandTopCarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemBrandTopBinding((BrandTopCarouselView) root, (BrandTopCarouselView) root);
  }
}
