package app.databinding.productitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for a root layout and its image view. c() returns the root given to the constructor.
 */
public final class ConstraintImageBinding implements o2.a_2 {

    public final AppCompatImageView imageView;

    public final ConstraintLayout root;

    public ConstraintImageBinding(ConstraintLayout root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }


    @Override
    public final View c() {
        return this.root;
    }
}
