/*
 * Has the same shape as LinearTextBinding: a LinearLayout and one text view, stored by the
 * constructor with no lookup or check.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView textView;

    /**
     * getRoot() returns the LinearLayout root, not textView.
     */
    public LinearTextRowBinding(LinearLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
