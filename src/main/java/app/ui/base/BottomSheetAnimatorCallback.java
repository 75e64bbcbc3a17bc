package app.ui.base;

import android.animation.ValueAnimator;
import android.view.View;

import H5.c_2;

/**
 * Starts an animator for sheet states 3 and 4 only.
 */
public final class BottomSheetAnimatorCallback extends c_2 {
    public final ValueAnimator expandAnimator;
    public final ValueAnimator hideAnimator;

    public BottomSheetAnimatorCallback(ValueAnimator expandAnimator, ValueAnimator hideAnimator) {
        this.expandAnimator = expandAnimator;
        this.hideAnimator = hideAnimator;
    }

    @Override // H5.c_2
    public final void a(View view) {
    }

    @Override // H5.c_2
    public final void b(View view, int i) {
        // Other state values start nothing, and neither animator is cancelled before the other
        // starts.
        if (i == 3) {
            expandAnimator.start();
        } else if (i == 4) {
            hideAnimator.start();
        }
    }
}
