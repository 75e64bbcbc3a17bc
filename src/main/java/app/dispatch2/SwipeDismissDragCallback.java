/*
 * Drag callback that lets a view be swiped sideways to dismiss it under a SwipeDismissBehavior.
 * Capture records the pointer and the view's starting left edge, and clamping, alpha fading and
 * release all measure from that edge; vertical movement stays pinned to the current top. On
 * release it picks either one full view width off to one side or the starting position, asks
 * settleAt to move there, and if that returns true posts a kind-0 DispatchRunnable that keeps
 * settling each animation frame.
 */
package app.dispatch2;

import android.view.View;
import android.view.ViewParent;

import app.util3.FilterDetailAdapter;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.view.ViewCompat;
import app.view.ViewDirection;
import app.view.ViewTags;

public final class SwipeDismissDragCallback extends FilterDetailAdapter {
    /**
     * -1 means no pointer owns the drag; set on capture and cleared on release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge of the view at capture; clamping, fading and release targets are all relative to
     * it.
     */
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampHorizontal(View view, int i) {
        WeakHashMap weakHashMap = ViewTags.viewTags;
        boolean z2 = true;
        // Layout direction 1 is right-to-left; in that case the allowed side for values 0 and 1 is
        // mirrored.
        if (ViewDirection.getLayoutDirection(view) != 1) {
            z2 = false;
        }
        int maxLeft;
        int minLeft;
        // Example: originalLeft 0, width 300, left-to-right: value 0 allows 0..300, value 1 allows
        // -300..0, any other value -300..300; a proposed left of 450 under value 0 clamps to 300.
        switch (this.behavior.c) {
            case 0:
                if (!z2) {
                    minLeft = this.originalLeft;
                    maxLeft = view.getWidth() + minLeft;
                    break;
                } else {
                    minLeft = this.originalLeft - view.getWidth();
                    maxLeft = this.originalLeft;
                    break;
                }
            case 1:
                if (!z2) {
                    minLeft = this.originalLeft - view.getWidth();
                    maxLeft = this.originalLeft;
                    break;
                } else {
                    minLeft = this.originalLeft;
                    maxLeft = view.getWidth() + minLeft;
                    break;
                }
            default:
                minLeft = this.originalLeft - view.getWidth();
                maxLeft = this.originalLeft + view.getWidth();
                break;
        }
        return Math.min(Math.max(minLeft, i), maxLeft);
    }

    @Override
    public final boolean canCaptureView(View view, int i) {
        int i2 = this.activePointerId;
        // Capture is allowed only when no pointer is active or the same pointer asks again, and
        // the behavior's s check on the view also passes.
        return (i2 == -1 || i2 == i) && this.behavior.s(view);
    }

    @Override
    public final int getHorizontalDragRange(View view) {
        // Horizontal range is the full width, the same distance onViewReleased uses as the dismiss
        // target.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        // Asks ancestors not to intercept touches, so a parent cannot take over the gesture once
        // the view is captured.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onDragStateChanged(int i) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        // Alpha stays 1 until the left edge passes originalLeft + d×width, reaches 0 at
        // originalLeft + e×width and falls linearly between, so leftward drags never fade.
        // Example: width 200, d 0.1, e 0.6, originalLeft 0: left 20 gives 1, left 70 gives 0.5,
        // left 120 or more gives 0.
        float width = (float) view.getWidth();
        float f = this.behavior.d;
        float f2 = this.behavior.e;
        float f3 = (float) this.originalLeft;
        f *= width;
        width *= f2;
        float f4 = (float) i;
        if (f4 <= f3 + f) {
            view.setAlpha(1.0f);
        } else if (f4 >= f3 + width) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((f4 - (f3 + f)) / ((f3 + width) - (f3 + f)))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        // Releasing frees the drag for any pointer.
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean z = true;
        int i;
        // A nonzero horizontal velocity decides by fling direction; zero velocity decides by
        // distance dragged.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewTags.viewTags;
            boolean isRtl = ViewDirection.getLayoutDirection(view) == 1;
            int swipeDirection = this.behavior.c;
            // Mode 2 dismisses on any fling; modes 0 and 1 only on a fling their own way, mirrored in RTL.
            boolean towardsDismiss;
            if (swipeDirection == 2) {
                towardsDismiss = true;
            } else if (swipeDirection == 0) {
                towardsDismiss = isRtl ? f < 0.0f : f > 0.0f;
            } else if (swipeDirection == 1) {
                towardsDismiss = isRtl ? f > 0.0f : f < 0.0f;
            } else {
                towardsDismiss = false;
            }
            if (towardsDismiss) {
                // The dismiss target is one full width beyond originalLeft on the side the view
                // already sits on, which need not match the fling direction.
                int i2 = this.originalLeft;
                if (view.getLeft() < i2) {
                    i = i2 - width;
                } else {
                    i = i2 + width;
                }
            } else {
                // z false marks a return to the start; it is passed to DispatchRunnable along with
                // the view.
                i = this.originalLeft;
                z = false;
            }
        } else {
            int abs = view.getLeft() - this.originalLeft;
            float viewWidth = (float) view.getWidth();
            this.behavior.getClass();
            // Threshold is half the width, rounded: width 300 gives 150, so a drag of 150 or more
            // either way dismisses and 149 snaps back.
            int threshold = Math.round(viewWidth * 0.5f);
            if (Math.abs(abs) >= threshold) {
                int i2 = this.originalLeft;
                if (view.getLeft() < i2) {
                    i = i2 - width;
                } else {
                    i = i2 + width;
                }
            } else {
                i = this.originalLeft;
                z = false;
            }
        }
        // Only when settleAt returns true is a kind-0 DispatchRunnable posted to continue frame by
        // frame.
        if (this.behavior.a.settleAt(i, view.getTop())) {
            DispatchRunnable dispatchRunnable = new DispatchRunnable(this.behavior, view, z);
            WeakHashMap weakHashMap = ViewTags.viewTags;
            ViewCompat.postOnAnimation(view, dispatchRunnable);
        }
    }

    @Override
    public final int clampVertical(View view, int i) {
        // Returning the current top blocks all vertical movement.
        return view.getTop();
    }
}
