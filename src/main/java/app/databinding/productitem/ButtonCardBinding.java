package app.databinding.productitem;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

/**
 * Base holding an action button and its card. CartContentBinding keeps one of these as
 * noItemBinding.
 */
public abstract class ButtonCardBinding extends w1.i {

    public ButtonCardBinding(w1.c_2 bindingComponent, View view, Button actionButton, CardView cardView) {
        super(0, view, bindingComponent);
        this.actionButton = actionButton;
        this.cardView = cardView;
    }

    public final CardView cardView;
    public final Button actionButton;

}
