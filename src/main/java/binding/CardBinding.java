package binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import o2.a_2;

/**
 * The card itself is the only view held.
 */
public final class CardBinding implements a_2 {
    public final MaterialCardView rootView;

    public CardBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
