package app.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Holds the pickUpPoint variable, an indicator view and the container. The subclass fills the
 * detail texts.
 */
public abstract class PickUpPointDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public PickUpPoint pickUpPoint;
    public final View indicatorView;
    public final LinearLayout container;

    public PickUpPointDetailBinding(DataBindingComponent component, View root, View indicatorView, LinearLayout container) {
        // 0 observed fields, matching the subclass's onFieldChange.
        super(0, root, component);
        this.indicatorView = indicatorView;
        this.container = container;
    }

}
