package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import o2.a_2;

public final class LinearImageTextBinding implements a_2 {
    public final LinearLayout rootView;

    public final ShapeableImageView imageView;

    public final AppCompatTextView textView;

    /**
     * The image and text differ in type, so a swap fails to compile. c() returns the LinearLayout
     * root.
     */
    public LinearImageTextBinding(LinearLayout rootView, ShapeableImageView imageView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
