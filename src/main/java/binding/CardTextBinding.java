package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import o2.a_2;

public final class CardTextBinding implements a_2 {
    public final MaterialCardView rootView;

    public final AppCompatTextView textView;

    /**
     * c() returns the card root, never the text inside it.
     */
    public CardTextBinding(MaterialCardView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
