package app.suggestion;

import binding.CardTextBinding;

import recycler.BaseSearchState;

import com.telvonia.v2.search.ui.suggestion.elledex.items.PopularSuggestionItemAdapter;

/**
 * Row holder for a popular-suggestion header card. It passes the card binding's root view to
 * BaseSearchState and keeps the adapter in the field named binding and the card binding in item.
 */
public final class PopularSuggestionHeaderHolder extends BaseSearchState {

    public final CardTextBinding item;
    public final PopularSuggestionItemAdapter binding;

    public PopularSuggestionHeaderHolder(PopularSuggestionItemAdapter binding, CardTextBinding item) {
        super(item.getRoot());
        this.binding = binding;
        this.item = item;
    }

}
