/*
 * Abstract binding for a card that shows a label. It holds the card view and the current text, and
 * subclasses apply the text through setText.
 */
package app.ui.binding2;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public String text;

    public LabelCardBinding(DataBindingComponent component, View viewa, MaterialCardView cardView) {
        super(component, viewa, 0);
        this.cardView = cardView;
    }

    public abstract void setText(String text);
}
