package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextOnlyBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final AppCompatTextView textView;

    /**
     * No view in this class reads it. TextWithLabelBindingImpl writes it to textView2.
     */
    public String text;

    public TextOnlyBinding(w1.c_2 bindingComponent, View root, AppCompatTextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }

}
