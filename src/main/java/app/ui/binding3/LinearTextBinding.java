package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A LinearLayout root holding one title text view; getRoot returns the root.
 */
public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView title;

    public LinearTextBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.title = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
