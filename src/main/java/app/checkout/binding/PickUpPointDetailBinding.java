/*
 * Abstract holder for a detailed pick-up point row with an indicator view and a container layout.
 * Subclasses own the text views and must implement setPickUpPoint, the route by which a new point
 * reaches the views.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PickUpPointDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public PickUpPoint pickUpPoint;
    public final View indicatorView;
    public final LinearLayout container;

    public PickUpPointDetailBinding(DataBindingComponent component, View root, View indicatorView, LinearLayout container) {
        super(component, root, 0);
        this.indicatorView = indicatorView;
        this.container = container;
    }

    /** The point the row shows; the next binding pass reads it. */
    public abstract void setPickUpPoint(PickUpPoint pickUpPoint);

}
