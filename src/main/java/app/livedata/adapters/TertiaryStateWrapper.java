/*
 * A RecyclerView view holder whose item view is the root of a PickUpBaseBinding, with that binding
 * kept in the state field.
 */
package app.livedata.adapters;

import app.ui.binding.PickUpBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TertiaryStateWrapper extends RecyclerView.ViewHolder {
    public final PickUpBaseBinding state;

    public TertiaryStateWrapper(PickUpBaseBinding pickUpBaseBinding) {
        super(pickUpBaseBinding.getRoot());
        this.state = pickUpBaseBinding;
    }
}
