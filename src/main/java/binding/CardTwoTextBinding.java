/*
 * Holds a MaterialCardView and two text views; the a_2 method c() returns the card root, and the
 * two text fields are reached directly.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import o2.a_2;

public final class CardTwoTextBinding implements a_2 {
    public final MaterialCardView rootView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public CardTwoTextBinding(MaterialCardView rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
