/*
 * Binds the search suggestion screen. It holds two text fields, a search box, the history,
 * suggestion and autocomplete sections, a frame container, a scroll view, a state layout and a
 * content column, all under a LinearLayout root. inflate builds the layout and hands its root to
 * bind. bind finds each of the twelve views by id in field order and returns an instance only when
 * all are present. Otherwise it throws a NullPointerException naming the first id not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.dorredor.statelayout.StateLayout;
import androidx.viewbinding.ViewBindings;
import com.telvonia.uicomponents.searchbox.SearchBoxView;
import com.telvonia.v2.search.ui.suggestion.autocomplete.SearchAutoCompleteView;
import com.telvonia.v2.search.ui.suggestion.elledex.ElleDexView;
import com.telvonia.v2.search.ui.suggestion.previouslyviewedproducts.PreviouslyViewedProductsView;
import com.telvonia.v2.search.ui.suggestion.productsuggestions.ProductSuggestionsView;
import com.telvonia.v2.search.ui.suggestion.searchhistory.SearchHistoryView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_search_suggestion.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SearchBoxView searchBox;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SearchHistoryView searchHistory;

  @NonNull
  public final ElleDexView elleDex;

  @NonNull
  public final PreviouslyViewedProductsView previouslyViewedProducts;

  @NonNull
  public final SearchAutoCompleteView searchAutoComplete;

  @NonNull
  public final ProductSuggestionsView productSuggestions;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Private, so each instance comes from bind after every view has been found. The arguments are
   * taken in the same order as the fields.
   */
  private FragmentSearchSuggestionBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEditText, @NonNull SearchBoxView searchBox, @NonNull EditText searchInput, @NonNull SearchHistoryView searchHistory, @NonNull ElleDexView elleDex, @NonNull PreviouslyViewedProductsView previouslyViewedProducts, @NonNull SearchAutoCompleteView searchAutoComplete, @NonNull ProductSuggestionsView productSuggestions, @NonNull FrameLayout container, @NonNull NestedScrollView nestedScrollView, @NonNull StateLayout stateLayout, @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchBox = searchBox;
    this.searchInput = searchInput;
    this.searchHistory = searchHistory;
    this.elleDex = elleDex;
    this.previouslyViewedProducts = previouslyViewedProducts;
    this.searchAutoComplete = searchAutoComplete;
    this.productSuggestions = productSuggestions;
    this.container = container;
    this.nestedScrollView = nestedScrollView;
    this.stateLayout = stateLayout;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the screen with no parent. The root gets no parent layout parameters and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the root of this layout is returned for bind.
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block on a null result leaves it naming
    // the missing view. Later views are not searched. For example, if both searchHistory and
    // container are absent, only searchHistory is reported.
    missingId: {
      // searchEditText and searchInput are both EditTexts but are found by different ids, so each
      // field holds its own view.
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchBox;
      SearchBoxView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      SearchHistoryView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.elleDex;
      ElleDexView elleDex = ViewBindings.findChildViewById(rootView, id);
      if (elleDex == null) {
        break missingId;
      }

      id = R.id.previouslyViewedProducts;
      PreviouslyViewedProductsView previouslyViewedProducts = ViewBindings.findChildViewById(rootView, id);
      if (previouslyViewedProducts == null) {
        break missingId;
      }

      id = R.id.searchAutoComplete;
      SearchAutoCompleteView searchAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (searchAutoComplete == null) {
        break missingId;
      }

      id = R.id.productSuggestions;
      ProductSuggestionsView productSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (productSuggestions == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // contentContainer shares the root's type but is looked up by its own id, so it is a
      // separate view from rootView.
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSearchSuggestionBinding((LinearLayout) rootView, searchEditText, searchBox, searchInput, searchHistory, elleDex, previouslyViewedProducts, searchAutoComplete, productSuggestions, container, nestedScrollView, stateLayout, contentContainer);
    }
    // getResourceName gives the package:id/name form. A missing searchBox, for example, produces
    // "Missing required view with ID: " followed by the package and ":id/searchBox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
