/*
 * Holds a CardView and a Button for subclasses, and passes 0 to the superclass. CartContentBinding
 * keeps one of these as its nested noItemBinding.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

public abstract class ButtonCardBinding extends androidx.databinding.ViewDataBinding {

    public ButtonCardBinding(Object bindingComponent, View view, Button actionButton, CardView cardView) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.cardView = cardView;
    }

    public final CardView cardView;
    public final Button actionButton;

}
