package app.suggestion;

import binding.LinearCompatImageTextBinding;

import recycler.BaseSearchState;

import com.telvonia.v2.search.ui.suggestion.elledex.items.PopularSuggestionItemAdapter;

/**
 * Row holder for one popular-suggestion entry. Its image-and-text binding supplies the root view
 * to BaseSearchState, the PopularSuggestionItemAdapter is kept in the field named binding, and the
 * row binding is kept in item.
 */
public final class PopularSuggestionViewHolder extends BaseSearchState {

    public final LinearCompatImageTextBinding item;
    public final PopularSuggestionItemAdapter binding;

    public PopularSuggestionViewHolder(PopularSuggestionItemAdapter binding, LinearCompatImageTextBinding item) {
        super(item.getRoot());
        this.binding = binding;
        this.item = item;
    }

}
