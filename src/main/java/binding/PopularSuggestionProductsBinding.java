package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.search.ui.suggestion.elledex.products.PopularSuggestionProductsView;

/**
 * Root and products share the PopularSuggestionProductsView type. Nothing requires them to be
 * different objects.
 */
public final class PopularSuggestionProductsBinding implements ViewBinding {
  @NonNull
  public final PopularSuggestionProductsView rootView;

  @NonNull
  public final PopularSuggestionProductsView products;

  public PopularSuggestionProductsBinding(@NonNull PopularSuggestionProductsView rootView,
      @NonNull PopularSuggestionProductsView products) {
    this.rootView = rootView;
    this.products = products;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
