package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import o2.a_2;

/**
 * c() returns the ViewGroup root, not titleText.
 */
public final class TitleTextBinding implements a_2 {
    public final ViewGroup rootView;

    public final AppCompatTextView titleText;

    public TitleTextBinding(ViewGroup rootView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
