package binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import o2.a_2;

public final class ComposeBinding implements a_2 {
    public final ComposeView rootView;

    public final ComposeView composeView;

    /**
     * rootView and composeView share a type. c() always returns rootView.
     */
    public ComposeBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
