/*
 * Holds the root constraint layout and one image view for a layout with no bound variables, so its
 * subclass only keeps dirty flags.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractConstraintImageBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;

    public AbstractConstraintImageBinding(Object component, View root, ConstraintLayout constraintLayout, ImageView imageView) {
        // Zero local fields means nothing is observed, so onFieldChange has nothing to report.
        super(component, root, DEFAULT_INDEX);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
    }
}
