package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.categories.LayerTwo;

public abstract class LayerTwoItemBinding extends w1.i {

    /**
     * Always 0. It is set once in the static block.
     */
    public static final int defaultId;

    static {
        defaultId = 0;
    }
    
    public final View divider;
    public final RelativeLayout container;
    public final MaterialTextView nameView;
    /**
     * The Impl's t() reads this field. A null layer sends null to nameView instead of a name.
     */
    public LayerTwo layer;

    /**
     * Unlike most bindings here, root comes first and bindingComponent last, so callers must keep
     * this order.
     */
    public LayerTwoItemBinding(View root, View divider, RelativeLayout container, MaterialTextView nameView, w1.c_2 bindingComponent) {
        super(0, root, bindingComponent);
        this.nameView = nameView;
        this.divider = divider;
        this.container = container;
    }
}
