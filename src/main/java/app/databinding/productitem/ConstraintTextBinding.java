/*
 * Abstract holder for a constraint layout with an image view and a text view. The constructor
 * stores the three views and passes 0 to the superclass, and ConstraintTextItemBinding supplies
 * the flag handling.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public ConstraintTextBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, ImageView iconView, TextView titleText) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }


    public final ConstraintLayout rootLayout;

    public final TextView titleText;
    public final ImageView iconView;
}
