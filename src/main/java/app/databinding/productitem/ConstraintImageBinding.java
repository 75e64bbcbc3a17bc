package app.databinding.productitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for a root layout and its image view. getRoot() returns the root given to the constructor.
 */
public final class ConstraintImageBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatImageView imageView;

    public final ConstraintLayout root;

    public ConstraintImageBinding(ConstraintLayout root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }


    @Override
    public final View getRoot() {
        return this.root;
    }
}
