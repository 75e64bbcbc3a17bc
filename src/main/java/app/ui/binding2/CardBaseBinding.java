/*
 * Base for a card layout binding that holds the card and its image view, plus two plain string
 * fields that the subclass writes into text views. The 0 passed to ViewDataBinding means no
 * observed fields are tracked.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final CardView card;
    public final ImageView cardImage;
    public String firstValue;
    public String secondValue;

    public CardBaseBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, CardView cardView) {
        super(dataBindingComponent, view, 0);
        this.cardImage = imageView;
        this.card = cardView;
    }
}
