/*
 * Search-list view holder that keeps the ElleDexAdapter and the popular-suggestion products
 * binding it is created with.
 */
package app.elledex;

import binding.PopularSuggestionProductsBinding;

import recycler.BaseSearchState;

import com.telvonia.v2.search.ui.suggestion.elledex.ElleDexAdapter;

public final class PopularSuggestionHolder extends BaseSearchState {
    public final ElleDexAdapter elleDexView;
    public final PopularSuggestionProductsBinding binding;

    public PopularSuggestionHolder(ElleDexAdapter elleDexAdapter, PopularSuggestionProductsBinding popularSuggestionProductsBinding) {
        // BaseSearchState receives the binding's root view before either field is assigned.
        super(popularSuggestionProductsBinding.rootView);
        this.elleDexView = elleDexAdapter;
        this.binding = popularSuggestionProductsBinding;
    }
}
