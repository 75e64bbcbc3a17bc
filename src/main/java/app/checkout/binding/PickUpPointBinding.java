/*
 * Abstract holder for a pick-up point row. It keeps the bound PickUpPoint and the address, name
 * and phone text views that a subclass passes in and fills during its binding pass.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.TextView;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class PickUpPointBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public PickUpPoint pickUpPoint;

    public final TextView addressView;

    public final TextView nameView;

    public final TextView phoneView;

    public PickUpPointBinding(DataBindingComponent component, View root, TextView addressView, TextView nameView, TextView phoneView) {
        super(0, root, component);
        this.addressView = addressView;
        this.nameView = nameView;
        this.phoneView = phoneView;
    }

}
