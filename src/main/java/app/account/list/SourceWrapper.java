/*
 * Adapts an AddressDetailCardBinding into a RecyclerView view holder: the binding's root becomes
 * the holder's item view, and the binding stays reachable through source.
 */
package app.account.list;

import app.ui.binding.AddressDetailCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SourceWrapper extends RecyclerView.ViewHolder {
    public final AddressDetailCardBinding source;

    public SourceWrapper(AddressDetailCardBinding source) {
        super(source.getRoot());
        this.source = source;
    }
}
