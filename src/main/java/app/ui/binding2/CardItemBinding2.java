/*
 * Abstract binding that only holds the card's five views, which a subclass constructor passes in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public CardItemBinding2(DataBindingComponent dataBindingComponent, View root, ImageView imageView, CardView cardView, AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
        // Zero observable local fields are declared, so a subclass has no onFieldChange ids to
        // handle and only dirty flags it sets itself.
        super(dataBindingComponent, root, 0);
        this.imageView = imageView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
