/*
 * Abstract binding for a single text view. It declares no setter, so the text field is written
 * directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public TextItemBinding(DataBindingComponent component, View root, TextView txtProvince) {
        super(component, root, 0);
        this.textView = txtProvince;
    }

    public static final int NO_ID = 0;
    public String text;
    public final TextView textView;
}
