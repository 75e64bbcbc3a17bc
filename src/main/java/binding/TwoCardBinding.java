/*
 * Holds two MaterialCardViews and an icon image view; c() from a_2 returns rootView, so secondCard
 * and iconView are reached only through their fields.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import o2.a_2;

public final class TwoCardBinding implements a_2 {
    public final MaterialCardView rootView;

    public final MaterialCardView secondCard;

    public final AppCompatImageView iconView;

    public TwoCardBinding(MaterialCardView rootView, MaterialCardView secondCard, AppCompatImageView iconView) {
        this.rootView = rootView;
        this.secondCard = secondCard;
        this.iconView = iconView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
