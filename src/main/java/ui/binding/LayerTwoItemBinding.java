/*
 * Abstract data-binding base for a row that shows a LayerTwo's name: it stores the divider,
 * container and name views, and LayerTwoItemBindingImpl fills nameView from the layer field.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.categories.LayerTwo;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayerTwoItemBinding extends ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }
    
    public final View divider;
    public final RelativeLayout container;
    public final MaterialTextView nameView;
    /**
     * The Impl's executeBindings() reads this field. A null layer sends null to nameView instead of a name.
     */
    public LayerTwo layer;

    public LayerTwoItemBinding(View root, View divider, RelativeLayout container, MaterialTextView nameView, DataBindingComponent bindingComponent) {
        // Passes 0 as the observed-field count, as the Impl's onFieldChange handles no
        // localFieldId and returns false for every change.
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.divider = divider;
        this.container = container;
    }
}
