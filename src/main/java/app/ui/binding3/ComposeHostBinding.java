/*
 * Wraps a ComposeView as a ViewBinding; getRoot returns rootView.
 */
package app.ui.binding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeHostBinding implements androidx.viewbinding.ViewBinding {
    public final ComposeView composeView;
    public final ComposeView rootView;

    /**
     * First argument is stored as rootView, second as composeView, the reverse of field
     * declaration order.
     */
    public ComposeHostBinding(ComposeView composeView2, ComposeView composeView3) {
        this.rootView = composeView2;
        this.composeView = composeView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
