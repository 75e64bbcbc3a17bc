package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextViewBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public long dirtyFlags;
    public final AppCompatTextView textView;

    /**
     * The binding's t() reads this field. It reaches textView only when bit 0x1 or 0x2 is set.
     */
    public String text;

    public SingleTextViewBinding(w1.c_2 bindingComponent, View root, AppCompatTextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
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
        // Mask 0x3 covers z()'s 0x2, so the first pass after z() always writes the text, even when
        // it is null.
        if ((flags & 0x3L) != 0L) {
            C3.e_2.r(this.textView, textValue);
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
}
