package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.search.ui.suggestion.searchproducts.SearchProductItemView;

/**
 * Root and itemView share the SearchProductItemView type. Nothing checks that they are different
 * objects.
 */
public final class SearchProductItemBinding implements ViewBinding {
  @NonNull
  public final SearchProductItemView rootView;

  @NonNull
  public final SearchProductItemView itemView;

  public SearchProductItemBinding(@NonNull SearchProductItemView rootView,
      @NonNull SearchProductItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
