/*
 * Holds a ConstraintLayout root and one text view; the a_2 method c() returns that root.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class ConstraintTextBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    public ConstraintTextBinding(ConstraintLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
