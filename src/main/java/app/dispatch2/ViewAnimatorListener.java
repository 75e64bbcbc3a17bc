/*
 * Animator listener whose reaction is chosen by type: type 0 sets a
 * HideBottomViewOnScrollBehavior's field c to null on end, type 1 applies a pending checked state
 * and starts a follow-up animator, type 2 notifies a RequestCallback and detaches itself, and any
 * other type resets two fields on an ActionBarOverlayLayout on end. Only type 3 reacts to
 * cancellation; every other type falls back to the adapter's empty cancel handling.
 */
package app.dispatch2;

import app.textinput.NoNetworkFailure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import app.transition.RequestCallback;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    /**
     * The object must match the type, since each callback casts it and a mismatch throws
     * ClassCastException there.
     */
    public ViewAnimatorListener(Object viewAnimatorListener, int type) {
        this.type = type;
        this.target = viewAnimatorListener;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 3:
                // Cancel and end do the same reset for type 3, so a cancelled animation leaves the
                // layout as a finished one would.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.k = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.target).c = null;
                return;
            case 1:
                NoNetworkFailure noNetworkFailure = (NoNetworkFailure) this.target;
                // The checked state is applied only once this animation finishes, and only then
                // does the follow-up animator start.
                noNetworkFailure.checkableView.setChecked(noNetworkFailure.pendingChecked);
                noNetworkFailure.followUpAnimator.start();
                return;
            case 2:
                ((RequestCallback) this.target).onAnimationFinished();
                // Removing itself after the callback stops a reused animator from notifying this
                // listener again.
                animator.removeListener(this);
                return;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.k = false;
                return;
        }
    }
}
