package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * c() returns composeTop as the root view. composeBottom is reachable only through its field.
 */
public final class ComposeContainerBinding implements o2.a_2 {
    public final ComposeView composeTop;
    public final ComposeView composeBottom;

    public ComposeContainerBinding(ComposeView composeTop, ComposeView composeBottom) {
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
    }

    @Override
    public final View c() {
        return composeTop;
    }
}
