/*
 * Search-state item tied to one product item binding. The binding's root view goes to the
 * BaseSearchState constructor, and both the owning adapter and the binding are kept in the final
 * fields parent and request.
 */
package app.search.suggestion2;

import recycler.BaseSearchState;
import binding.SearchProductItemBinding;
import com.telvonia.v2.search.ui.suggestion.searchproducts.SearchProductAdapter;

public final class SuggestionProductsSource extends BaseSearchState {
    public final SearchProductAdapter parent;
    public final SearchProductItemBinding request;

    public SuggestionProductsSource(SearchProductAdapter searchProductAdapter, SearchProductItemBinding searchProductItemBinding) {
        super(searchProductItemBinding.rootView);
        this.parent = searchProductAdapter;
        this.request = searchProductItemBinding;
    }
}
