package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import o2.a_2;

public final class ConstraintImageTextBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    /**
     * The image and text differ in type, so a swap fails to compile. c() returns the
     * ConstraintLayout root.
     */
    public ConstraintImageTextBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
