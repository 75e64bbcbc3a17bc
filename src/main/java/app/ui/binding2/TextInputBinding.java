package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView textView;
    public String text;

    public TextInputBinding(DataBindingComponent component, View viewa, RelativeLayout relativeLayout, TextView txtBox) {
        super(0, viewa, component);
        this.rootLayout = relativeLayout;
        this.textView = txtBox;
    }

    /**
     * Implementations store the label and schedule a rebind that writes it into textView.
     */
    public abstract void setText(String label);
}
