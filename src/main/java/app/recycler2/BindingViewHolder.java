/*
 * Item view holder that gives its binding's root view to the base class and keeps the binding and
 * owning adapter.
 */
package app.recycler2;

import bindings.WidgetItemBinding;

import recycler.BaseSearchState;

public final class BindingViewHolder extends BaseSearchState {
    public final WidgetAdapter owner;

    public final WidgetItemBinding data;

    public BindingViewHolder(WidgetAdapter owner, WidgetItemBinding data) {
        super(data.root);
        this.owner = owner;
        this.data = data;
    }
}
