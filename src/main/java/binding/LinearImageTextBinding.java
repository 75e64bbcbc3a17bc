package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ShapeableImageView imageView;

    public final AppCompatTextView textView;

    /**
     * The image and text differ in type, so a swap fails to compile. getRoot() returns the LinearLayout
     * root.
     */
    public LinearImageTextBinding(LinearLayout rootView, ShapeableImageView imageView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
