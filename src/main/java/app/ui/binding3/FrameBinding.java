/*
 * Lets a FrameLayout supplied by the caller act as a ViewBinding; the constructor stores it
 * unchanged as the only view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds only a root FrameLayout, which getRoot returns.
 */
public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
