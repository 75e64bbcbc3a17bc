/*
 * Stores a ComposeView root and a composeView field, both set at construction; nothing here checks
 * whether the two refer to the same view.
 */
package binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeBinding implements ViewBinding {
    public final ComposeView rootView;

    public final ComposeView composeView;

    /**
     * rootView and composeView share a type. getRoot() always returns rootView.
     */
    public ComposeBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
