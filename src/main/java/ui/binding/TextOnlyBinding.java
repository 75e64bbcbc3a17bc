/*
 * Abstract data-binding base for the item_brand_by_word row, holding one AppCompatTextView and a
 * text field for subclasses to bind.
 */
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
     * TextWithLabelBindingImpl writes this value into its own textView2, not into textView.
     */
    public String text;

    public TextOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }


    public static TextOnlyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result must be a TextOnlyBinding subclass, or the cast fails.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_brand_by_word, root, attachToRoot);
    }
}
