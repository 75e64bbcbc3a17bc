/*
 * Plain view-binding holder for a row with an image and a text view inside a LinearLayout. It
 * stores the three views and returns the LinearLayout as the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

public final class ItemBindingHolder implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatImageView imageView;
    public final MaterialTextView textView;

    public ItemBindingHolder(LinearLayout rootView, AppCompatImageView imageView, MaterialTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
