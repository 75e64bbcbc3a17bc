/*
 * Binds a layout whose root is itself a SearchProductItemView. inflate builds search_product_item
 * and passes the root to bind, which stores that one view as both rootView and itemView.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.search.ui.suggestion.searchproducts.SearchProductItemView;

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

  public static SearchProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(com.velvevex.telvonia.R.layout.search_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchProductItemBinding bind(View rootView) {
    // There is no id lookup, so no missing-view error can occur; a root of another type fails with
    // ClassCastException.
    return new SearchProductItemBinding((SearchProductItemView) rootView, (SearchProductItemView) rootView);
  }
}
