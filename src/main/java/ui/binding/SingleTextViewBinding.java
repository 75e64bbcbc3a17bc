package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.text.BaseSource;

public final class SingleTextViewBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public long dirtyFlags;
    public final AppCompatTextView textView;

    /**
     * The binding's executeBindings() reads this field. It reaches textView only when bit 0x1 or 0x2 is set.
     */
    public String text;

    public SingleTextViewBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String textValue;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        textValue = this.text;
        // Mask 0x3 covers invalidateAll()'s 0x2, so the first pass after invalidateAll() always writes the text, even when
        // it is null.
        if ((flags & 0x3L) != 0L) {
            BaseSource.setText(this.textView, textValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits with 0x2.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The brand page's letter rows set the letter directly, so no variable id is taken here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_brand_alphabet (ContentItemAdapter's letter row), which the categories mapper binds to this class. */
    public static SingleTextViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_brand_alphabet, root, attachToRoot);
    }
}
