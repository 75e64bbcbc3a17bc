/*
 * Keeps a LinearLayout and one text view as final fields; construction only stores the two
 * references, with no lookup or check.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() returns the LinearLayout root, not textView.
 */
public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView textView;

    public LinearTextBinding(LinearLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
