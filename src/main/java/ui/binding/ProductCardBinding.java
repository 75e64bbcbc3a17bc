package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root layout and two child views; c() returns the root.
 */
public final class ProductCardBinding implements o2.a_2 {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView imageView;
    public final MaterialTextView titleView;

    /**
     * Argument order is root, image, then title; swapping the last two is a compile error only
     * because their types differ.
     */
    public ProductCardBinding(ConstraintLayout rootLayout,
            AppCompatImageView imageView, MaterialTextView titleView) {

        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public View c() {
        return this.rootLayout;
    }
}
