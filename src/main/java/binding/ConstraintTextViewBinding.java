package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class ConstraintTextViewBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final TextView textView;

    /**
     * c() returns the ConstraintLayout root, not textView.
     */
    public ConstraintTextViewBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
