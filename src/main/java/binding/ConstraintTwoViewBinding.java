package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class ConstraintTwoViewBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final View firstView;

    public final View secondView;

    /**
     * Both children are plain Views. Swapping the arguments still compiles and silently exchanges
     * the fields.
     */
    public ConstraintTwoViewBinding(ConstraintLayout rootView, View firstView, View secondView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
