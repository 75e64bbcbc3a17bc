/*
 * Holds a root typed as any ViewGroup and a titleText view; the constructor stores both as passed
 * in and does no lookups.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() returns the ViewGroup root, not titleText.
 */
public final class TitleTextBinding implements ViewBinding {
    public final ViewGroup rootView;

    public final AppCompatTextView titleText;

    public TitleTextBinding(ViewGroup rootView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
