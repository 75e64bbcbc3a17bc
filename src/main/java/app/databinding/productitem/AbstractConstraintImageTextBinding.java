/*
 * Holds a constraint layout, an image view and a text view for a layout with no bound variables.
 * The subclass only clears and sets dirty flags and never writes to these views.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractConstraintImageTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final TextView textView;

    public AbstractConstraintImageTextBinding(Object component, View root, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        // A count of zero leaves no observable fields.
        super(component, root, DEFAULT_INDEX);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
}
