/*
 * Holds an image view and a text view under a root typed as any ViewGroup, so the root may be any
 * layout class; all references are fixed at construction.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() always returns the root. The image and text views are separate fields.
 */
public final class ImageTextBinding implements ViewBinding {
    public final ViewGroup rootView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public ImageTextBinding(ViewGroup rootView, AppCompatImageView imageView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
