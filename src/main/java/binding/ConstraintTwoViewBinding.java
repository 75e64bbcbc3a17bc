/*
 * Holds a ConstraintLayout root and two child references typed only as View, so any kind of view
 * fits either field.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View firstView;

    public final View secondView;

    public ConstraintTwoViewBinding(ConstraintLayout rootView, View firstView, View secondView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
