/*
 * Holds the container and the two text views of a pick-up point row, along with the PickUpPoint
 * model field that a subclass writes into those views. Views arrive through the constructor and
 * are final. No local fields are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;

public abstract class PickUpBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;

    public final LinearLayout container;
    public final TextView addressView;
    public final TextView pointView;

    public PickUpPoint mPickUpPoint;

    public PickUpBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View overlay, LinearLayout container, TextView addressView, TextView pointView) {
        super(bindingComponent, overlay, NONE);
        this.container = container;
        this.addressView = addressView;
        this.pointView = pointView;
    }
}
