package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;

/**
 * Views for one pick-up point and the PickUpPoint they show. Flag handling lives in
 * PickUpPointBinding.
 */
public abstract class PickUpBaseBinding extends w1.i {
    public static final int NONE = 0;

    public final LinearLayout container;
    public final TextView addressView;
    public final TextView pointView;

    public PickUpPoint mPickUpPoint;

    public PickUpBaseBinding(w1.c_2 bindingComponent, View overlay, LinearLayout container, TextView addressView, TextView pointView) {
        super(NONE, overlay, bindingComponent);
        this.container = container;
        this.addressView = addressView;
        this.pointView = pointView;
    }
}
