/*
 * Binds a layout whose root is itself a PopularSuggestionItemsView. inflate creates
 * popular_suggestion_items and hands the root to bind, which stores that single view as both
 * rootView and items.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.search.ui.suggestion.elledex.items.PopularSuggestionItemsView;

public final class PopularSuggestionItemsBinding implements ViewBinding {
  @NonNull
  public final PopularSuggestionItemsView rootView;

  @NonNull
  public final PopularSuggestionItemsView items;

  public PopularSuggestionItemsBinding(@NonNull PopularSuggestionItemsView rootView,
      @NonNull PopularSuggestionItemsView items) {
    this.rootView = rootView;
    this.items = items;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static PopularSuggestionItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching waits for the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(com.velvevex.telvonia.R.layout.popular_suggestion_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopularSuggestionItemsBinding bind(View rootView) {
    // No id lookup happens, so nothing can be reported missing; the only failure is a
    // ClassCastException when the root is of another type.
    return new PopularSuggestionItemsBinding((PopularSuggestionItemsView) rootView, (PopularSuggestionItemsView) rootView);
  }
}
