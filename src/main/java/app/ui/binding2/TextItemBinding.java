package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Single-text row; the implementation binds text into textView.
 */
public abstract class TextItemBinding extends ViewDataBinding {
    public TextItemBinding(DataBindingComponent component, View root, TextView txtProvince) {
        super(0, root, component);
        this.textView = txtProvince;
    }

    public static final int NO_ID = 0;
    public String text;
    public final TextView textView;
}
