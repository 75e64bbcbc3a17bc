package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import o2.a_2;

/**
 * c() returns the LinearLayout root, not textView.
 */
public final class LinearTextBinding implements a_2 {
    public final LinearLayout rootView;

    public final AppCompatTextView textView;

    public LinearTextBinding(LinearLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
