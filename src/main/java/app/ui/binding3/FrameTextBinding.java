/*
 * Binding over two caller-supplied views, taken in the order frame then text and stored without
 * checks; the text field gives direct access to the TextView.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A FrameLayout root with one TextView; getRoot returns the root.
 */
public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final TextView text;

    public FrameTextBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.text = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
