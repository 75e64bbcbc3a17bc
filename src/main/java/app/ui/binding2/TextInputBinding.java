/*
 * Abstract binding for a RelativeLayout holding one text view. Subclasses apply its text through
 * setText.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView textView;
    public String text;

    public TextInputBinding(DataBindingComponent component, View viewa, RelativeLayout relativeLayout, TextView txtBox) {
        super(component, viewa, 0);
        this.rootLayout = relativeLayout;
        this.textView = txtBox;
    }

    public abstract void setText(String label);
}
