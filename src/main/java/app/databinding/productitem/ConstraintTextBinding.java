package app.databinding.productitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base holding a root layout, an icon and a title text, all supplied by the caller. Nothing is
 * bound into them here.
 */
public abstract class ConstraintTextBinding extends w1.i {

    public static final int DEFAULT_INDEX = 0;

    public ConstraintTextBinding(w1.c_2 bindingComponent, View view, ConstraintLayout rootLayout, ImageView iconView, TextView titleText) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }


    public final ConstraintLayout rootLayout;

    public final TextView titleText;
    public final ImageView iconView;
}
