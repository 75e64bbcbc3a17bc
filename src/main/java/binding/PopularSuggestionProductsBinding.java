/*
 * Binds a layout whose root is itself a PopularSuggestionProductsView. inflate builds
 * popular_suggestion_products and passes the root to bind, which stores the same view in both
 * rootView and products.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.search.ui.suggestion.elledex.products.PopularSuggestionProductsView;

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

  public static PopularSuggestionProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows parent for layout params; the addView
    // below attaches when asked and needs a non-null parent then.
    View root = inflater.inflate(com.velvevex.telvonia.R.layout.popular_suggestion_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopularSuggestionProductsBinding bind(View rootView) {
    // Both fields receive the same instance; there is no child lookup, and a root of another type
    // fails with ClassCastException.
    return new PopularSuggestionProductsBinding((PopularSuggestionProductsView) rootView, (PopularSuggestionProductsView) rootView);
  }
}
