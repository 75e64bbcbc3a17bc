/*
 * Search-list view holder that keeps the ElleDexAdapter and the popular-suggestion items binding
 * it is created with.
 */
package app.elledex;

import binding.PopularSuggestionItemsBinding;

import recycler.BaseSearchState;

import com.telvonia.v2.search.ui.suggestion.elledex.ElleDexAdapter;

public final class PopularSuggestionItemHolder extends BaseSearchState {
    public final ElleDexAdapter elleDexView;
    public final PopularSuggestionItemsBinding binding;

    public PopularSuggestionItemHolder(ElleDexAdapter elleDexAdapter, PopularSuggestionItemsBinding popularSuggestionItemsBinding) {
        // BaseSearchState receives the binding's root view before either field is assigned.
        super(popularSuggestionItemsBinding.rootView);
        this.elleDexView = elleDexAdapter;
        this.binding = popularSuggestionItemsBinding;
    }
}
