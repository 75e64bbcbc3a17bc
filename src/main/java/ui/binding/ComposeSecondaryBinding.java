package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Holds two ComposeView references; getRoot() returns the first, so the second is reached only through
 * its field.
 */
public final class ComposeSecondaryBinding implements androidx.viewbinding.ViewBinding {
    public final ComposeView firstComposeView;
    public final ComposeView secondComposeView;

    public ComposeSecondaryBinding(ComposeView firstComposeView, ComposeView secondComposeView) {
        this.firstComposeView = firstComposeView;
        this.secondComposeView = secondComposeView;
    }

    /**
     * Returns firstComposeView, never secondComposeView.
     */
    @Override
    public View getRoot() {
        return firstComposeView;
    }
}
