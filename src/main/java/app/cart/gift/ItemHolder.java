package app.cart.gift;

import Y1.g0_2;

import app.databinding.productitem.GiftWrapItemBinding;

public final class ItemHolder extends g0_2 {
    public final GiftWrapItemBinding state;

    public ItemHolder(GiftWrapItemBinding giftWrapItemBinding) {
        // giftWrapItemBinding.e goes to the g0_2 constructor; a null binding throws here.
        super(giftWrapItemBinding.e);
        this.state = giftWrapItemBinding;
    }
}
