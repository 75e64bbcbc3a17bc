/*
 * Has the same fields as ConstraintTwoTextBinding, but exposes the root through c() from a_2
 * rather than through ViewBinding's getRoot().
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class ConstraintTwoTextPairBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public ConstraintTwoTextPairBinding(ConstraintLayout rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
