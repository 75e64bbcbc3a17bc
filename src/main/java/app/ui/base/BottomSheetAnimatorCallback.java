/*
 * Starts one of two given animators when a bottom sheet changes state; onSlide ignores slide
 * offsets, so only state changes drive the animation.
 */
package app.ui.base;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ValueAnimator expandAnimator;
    public final ValueAnimator hideAnimator;

    public BottomSheetAnimatorCallback(ValueAnimator expandAnimator, ValueAnimator hideAnimator) {
        this.expandAnimator = expandAnimator;
        this.hideAnimator = hideAnimator;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // State code 3 starts expandAnimator and code 4 starts hideAnimator; every other code
        // starts nothing.
        if (newState == 3) {
            expandAnimator.start();
        } else if (newState == 4) {
            hideAnimator.start();
        }
    }
}
