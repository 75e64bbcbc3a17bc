package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class ConstraintTwoTextViewBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * Both texts share a type, so swapping the arguments compiles and silently exchanges firstText
     * and secondText.
     */
    public ConstraintTwoTextViewBinding(ConstraintLayout rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
