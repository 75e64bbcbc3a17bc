/*
 * Abstract binding that combines a text view with an included toolbar binding and an included
 * progress binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarProgressBinding extends ViewDataBinding {
    public final TextView textView;
    public final RelativeLayoutBindingImpl progressBinding;
    public final AppBarBinding toolbarBinding;
    public String text;

    public ToolbarProgressBinding(DataBindingComponent component, View root, TextView textView, RelativeLayoutBindingImpl progressBinding, AppBarBinding toolbarBinding) {
        // Reserves two local observable fields.
        super(component, root, 2);
        this.textView = textView;
        this.progressBinding = progressBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
