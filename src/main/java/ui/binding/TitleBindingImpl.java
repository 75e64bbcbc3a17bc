package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TitleBindingImpl extends w1.i {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public long dirtyFlags;
    public final AppCompatTextView textView;

    public String text;

    public TitleBindingImpl(View view) {
        super(0, view, null);
        // -1 sets every bit, but z() at the end replaces it with 0x2.
        dirtyFlags = -1L;
        // B is asked for 2 entries: index 0 is cast to LinearLayout and index 1 to
        // AppCompatTextView.
        Object[] bindings = w1.i.B(view, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        // H and z run only after textView is assigned.
        this.H(view);
        this.z();
    }

    @Override
    public void t() {
        long flags;
        String textValue;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        textValue = this.text;
        // Mask 0x3 covers z()'s 0x2, so the first pass after construction writes text, even if
        // null.
        if ((flags & 0x3L) != 0L) {
            C3.e_2.r(this.textView, textValue);
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        E();
    }

    @Override
    public boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
