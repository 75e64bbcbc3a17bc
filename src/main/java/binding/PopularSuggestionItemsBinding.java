package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.search.ui.suggestion.elledex.items.PopularSuggestionItemsView;

/**
 * Root and items share the PopularSuggestionItemsView type. Nothing requires them to be different
 * objects.
 */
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
}
