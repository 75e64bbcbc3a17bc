package app.cart.gift;

import app.databinding.productitem.GiftWrapItemBinding;

public final class ItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final GiftWrapItemBinding state;

    public ItemHolder(GiftWrapItemBinding giftWrapItemBinding) {
        // The binding's root goes to the holder's constructor; a null binding throws here.
        super(giftWrapItemBinding.getRoot());
        this.state = giftWrapItemBinding;
    }
}
