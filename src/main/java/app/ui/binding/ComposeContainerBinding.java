package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * getRoot() returns composeTop as the root view. composeBottom is reachable only through its field.
 */
public final class ComposeContainerBinding implements androidx.viewbinding.ViewBinding {
    public final ComposeView composeTop;
    public final ComposeView composeBottom;

    public ComposeContainerBinding(ComposeView composeTop, ComposeView composeBottom) {
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
    }

    @Override
    public final View getRoot() {
        return composeTop;
    }
}
